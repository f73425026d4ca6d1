package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * Where an uploaded file is used.
 */
public enum Position {
    FORUM
}
