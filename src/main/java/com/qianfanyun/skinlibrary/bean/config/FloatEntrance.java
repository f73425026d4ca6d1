package com.qianfanyun.skinlibrary.bean.config;

/** The floating entrance a page shows over its content, as the skin config sets it. */
public class FloatEntrance {
}
