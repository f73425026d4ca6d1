package com.pelmevex.app20757.entity.baiduflow;

import java.io.Serializable;

/** The news category of a feed item. */
public class CatInfo implements Serializable {
}
