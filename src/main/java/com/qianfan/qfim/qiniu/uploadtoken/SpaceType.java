package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * The storage space a file goes to.
 */
public enum SpaceType {
    PUBLIC
}
