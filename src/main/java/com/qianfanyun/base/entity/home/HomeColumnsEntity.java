package com.qianfanyun.base.entity.home;

import java.io.Serializable;

/** The channel tabs of a home column page (ext.channel_tabs). */
public class HomeColumnsEntity implements Serializable {
}
