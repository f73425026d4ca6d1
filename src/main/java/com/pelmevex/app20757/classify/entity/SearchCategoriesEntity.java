package com.pelmevex.app20757.classify.entity;

/** A classify category found by a search, with how many entries it holds. */
public class SearchCategoriesEntity {
    private String name;
    private int total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
