/*
 * Models the list-view fields of a classified item, with each field wrapped in a generic Var
 * holder. Strings, a tag list and a list of Image objects each get their own Var. Every getter
 * returns the holder itself, so reading a value takes two steps, and either step can give null.
 * All three types implement Serializable, so an instance can be stored as a Serializable extra in
 * a Bundle or Intent.
 */
package com.pelmevex.app20757.classify.entity;

import java.io.Serializable;
import java.util.List;

/** The fields a classified item shows in a list, each as the server sends it: {"val": ...}. */
public class VarInListEntity implements Serializable {

    /**
     * Each holder stays null until it is set, so check it before calling getVal().
     */
    private Var<String> title;
    private Var<String> address;
    private Var<String> mobile;
    private Var<String> price;
    private Var<String> position;
    private Var<String> payment;
    private Var<String> company;
    private Var<List<String>> tags;
    private Var<List<Image>> images;

    public Var<String> getTitle() {
        return title;
    }

    public void setTitle(Var<String> title) {
        this.title = title;
    }

    public Var<String> getAddress() {
        return address;
    }

    public void setAddress(Var<String> address) {
        this.address = address;
    }

    public Var<String> getMobile() {
        return mobile;
    }

    public void setMobile(Var<String> mobile) {
        this.mobile = mobile;
    }

    public Var<String> getPrice() {
        return price;
    }

    public void setPrice(Var<String> price) {
        this.price = price;
    }

    public Var<String> getPosition() {
        return position;
    }

    public void setPosition(Var<String> position) {
        this.position = position;
    }

    public Var<String> getPayment() {
        return payment;
    }

    public void setPayment(Var<String> payment) {
        this.payment = payment;
    }

    public Var<String> getCompany() {
        return company;
    }

    public void setCompany(Var<String> company) {
        this.company = company;
    }

    public Var<List<String>> getTags() {
        return tags;
    }

    public void setTags(Var<List<String>> tags) {
        this.tags = tags;
    }

    public Var<List<Image>> getImages() {
        return images;
    }

    public void setImages(Var<List<Image>> images) {
        this.images = images;
    }

    /** One field's value. */
    public static class Var<T> implements Serializable {

        /**
         * Generic so that one holder class carries a String, a List<String> or a List<Image>.
         */
        private T val;

        /**
         * A no-argument constructor lets code create the holder first and set val later; val stays
         * null until then.
         */
        public Var() {
        }

        public Var(T val) {
            this.val = val;
        }

        public T getVal() {
            return val;
        }

        public void setVal(T val) {
            this.val = val;
        }
    }

    /**
     * One image of the item, reached through images.getVal(). Only its url is kept.
     */
    public static class Image implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
