package com.alibaba.android.vlayout;

/**
 * Stand-in for vlayout's LayoutHelper (vlayout is not served): says how one sub-adapter's rows are
 * laid out. Every helper of this stand-in lays its rows one after another, full width.
 */
public abstract class LayoutHelper {
}
