package com.pelmevex.app20757.entity.home;

import java.io.Serializable;

/** A topic column's page as older versions cached it; a cache holding one is cleared. */
public class HomeTopicEntity {

    public static class DataEntity implements Serializable {
    }
}
