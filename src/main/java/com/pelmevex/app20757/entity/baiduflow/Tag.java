package com.pelmevex.app20757.entity.baiduflow;

import java.io.Serializable;

/** A tag of a feed item. */
public class Tag implements Serializable {
}
