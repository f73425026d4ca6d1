package com.pelmevex.app20757.entity.home;

/**
 * The dating page's notice module (type 2108): its text and the link it opens.
 */
public class DatingAnnouncementEntity {
    public String title;
    public String content;
    public String direct;
}
