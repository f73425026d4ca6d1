package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/** An entrance (a shortcut of the skin's configuration) that the home pages show. */
public class Entrance implements Serializable {
}
