package com.pelmevex.app20757.classify.entity;

/** A classify category to choose: its name and logo picture. */
public class CategoryDetailEntity {
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
