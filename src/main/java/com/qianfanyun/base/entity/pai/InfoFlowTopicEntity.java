package com.qianfanyun.base.entity.pai;

/**
 * A topic that a post can be tagged with.
 */
public class InfoFlowTopicEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
