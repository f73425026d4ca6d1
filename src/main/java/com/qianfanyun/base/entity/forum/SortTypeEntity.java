package com.qianfanyun.base.entity.forum;

/**
 * A forum's sort (classification) type.
 */
public class SortTypeEntity {
}
