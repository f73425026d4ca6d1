package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout's LinearLayoutHelper: rows one below another. */
public class LinearLayoutHelper extends LayoutHelper {
}
