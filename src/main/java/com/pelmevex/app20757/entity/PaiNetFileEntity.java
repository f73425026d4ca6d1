/*
 * Serializable file record: a type code, one video address and a list of file addresses.
 */
package com.pelmevex.app20757.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {

    public int type;// 文件类型
    public String video;// 视频地址
    public List<String> files;// 文件列表地址
}
