/*
 * Holds three string fields, id, order_id and share_url, all null until assigned.
 */
package com.pelmevex.app20757.newforum.entity;

public class ForumPreviewResultData {
    public String id;
    public String order_id;
    public String share_url;
}
