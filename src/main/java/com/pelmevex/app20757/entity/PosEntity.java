package com.pelmevex.app20757.entity;

/**
 * 描述：定位实体类
 */
public class PosEntity {
}
