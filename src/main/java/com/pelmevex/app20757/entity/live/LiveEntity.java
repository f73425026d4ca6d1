package com.pelmevex.app20757.entity.live;

/**
 * A live: when it starts, data holds the live and its host; when it ends, the gifts it earned
 * and the host's count of lives.
 */
public class LiveEntity {

    public Data data;
    public String gift_num;
    public Integer live_num;

    public static class Data {
        public int id;
        public String push_url;
        public User user;
    }

    public static class User {
        public int user_id;
        public String username;
        public String avatar;
    }
}
