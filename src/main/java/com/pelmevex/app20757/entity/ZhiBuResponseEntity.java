/*
 * A title with a list of ZhiBuEntity items; the list is null until set.
 */
package com.pelmevex.app20757.entity;

import java.util.List;

public class ZhiBuResponseEntity {
    public String title;
    public List<ZhiBuEntity> list;
}
