/*
 * Holds one piece of album content as text plus a side_id and an outgoing link. All three are
 * given at construction and can be changed later through setters; there is no no-argument
 * constructor, so callers must supply every value.
 */
package com.pelmevex.app20757.entity;

/**
 * 描述：专辑内容
 */
public class AlbumContentEntity {
    private String content;//具体的内容
    private int side_id;// 单边属性
    private String direct;// 外链

    public AlbumContentEntity(String content, int side_id, String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }


    public String getContent() {
        return content;
    }

    public String getDirect() {
        return direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
