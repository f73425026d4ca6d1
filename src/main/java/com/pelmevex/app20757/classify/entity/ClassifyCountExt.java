package com.pelmevex.app20757.classify.entity;

import java.io.Serializable;

/** The classified-info counts of a module page's ext. */
public class ClassifyCountExt implements Serializable {
}
