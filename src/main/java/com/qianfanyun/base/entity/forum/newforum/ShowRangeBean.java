package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * One visibility choice of a forum: type "0" everyone, ..., "3" paid (need_cash is the price).
 */
public class ShowRangeBean implements Serializable {
    public String type;
    public String name;
    public String need_cash;
}
