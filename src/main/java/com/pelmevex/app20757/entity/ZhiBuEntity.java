/*
 * One list item with display fields; score is a String, so numeric use needs parsing.
 */
package com.pelmevex.app20757.entity;

public class ZhiBuEntity {
    public String badge;
    public String cover;
    public String direct;
    public int index;
    public String name;
    public String score;
    public String unit;
}
