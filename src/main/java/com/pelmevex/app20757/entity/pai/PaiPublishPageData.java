package com.pelmevex.app20757.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A short post (pai) being published: its files.
 */
public class PaiPublishPageData {
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
