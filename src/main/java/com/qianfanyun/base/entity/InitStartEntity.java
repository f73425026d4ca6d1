package com.qianfanyun.base.entity;

import java.io.Serializable;

/** The start-up settings that the start screen receives beside its ad modules. */
public class InitStartEntity implements Serializable {
}
