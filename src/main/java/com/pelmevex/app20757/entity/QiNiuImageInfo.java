/*
 * Image metadata held in public fields: size, height, width, color model, orientation and format.
 */
package com.pelmevex.app20757.entity;

public class QiNiuImageInfo {
    public int size;
    public int height;
    public int width;
    public String colorModel;
    public String orientation;
    public String format;
}
