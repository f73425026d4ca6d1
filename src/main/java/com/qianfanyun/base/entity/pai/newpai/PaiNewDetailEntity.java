package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/** A post as the detail pages show it (custom posts hold one). */
public class PaiNewDetailEntity implements Serializable {
}
