package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * The kind of file an upload token allows.
 */
public enum TokenMineType {
    IMG
}
