package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** The video of a post being published. */
public class PublishVideoEntity implements Serializable {
}
