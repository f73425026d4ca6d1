/*
 * Cover style option with a display name, a CoverStyle int, and selected and enabled flags.
 */
package com.pelmevex.app20757.newforum.entity;

public class CoverStyleEntity {
    public String name;
    @CoverStyle
    public int style;
    public boolean isSelect;
    public boolean isEnable;
}
