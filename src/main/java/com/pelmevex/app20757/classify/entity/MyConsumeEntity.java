/*
 * Holds one page of consume records as plain serializable beans. The outer object wraps a
 * DataBean, and its feed list holds one FeedBean per record, with every record field kept as a
 * String. Nothing here parses or checks values, so any field, or the list itself, stays null until
 * a setter or a deserializer fills it.
 */
package com.pelmevex.app20757.classify.entity;

import java.io.Serializable;
import java.util.List;

/** A page of the user's consume records. */
public class MyConsumeEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * No empty list is created by default, so code that iterates feed must check it for null
         * first.
         */
        private List<FeedBean> feed;

        public List<FeedBean> getFeed() {
            return feed;
        }

        public void setFeed(List<FeedBean> feed) {
            this.feed = feed;
        }

        /** One record: what was paid for, when, the cost, and its link. */
        public static class FeedBean implements Serializable {

            private String title;
            private String time;
            /**
             * Cost stays as the received text, so any sum or comparison must parse it first and
             * handle null or non-numeric input.
             */
            private String cost;
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
