package com.wangjing.dbhelper.model;

/** A keyword the user searched for, kept in the user's database (SearchHistoryItemEntityDao). */
public class SearchHistoryItemEntity {
    private Long id;
    private String keyword;

    public SearchHistoryItemEntity() {
    }

    public SearchHistoryItemEntity(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
