package com.pelmevex.app20757.entity;

import java.io.Serializable;

/** The floating button that a module page's settings may carry (ext.float_btn; may be absent). */
public class FloatBtnEntity implements Serializable {
}
