/*
 * Serializable pair of introduce text and url, both empty strings by default.
 */
package com.pelmevex.app20757.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String introduce="";
    public String url="";
}
