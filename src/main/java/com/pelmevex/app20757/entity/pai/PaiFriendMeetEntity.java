package com.pelmevex.app20757.entity.pai;

import java.io.Serializable;

/** The people that the meet page offers; PaiFriendMeetAgainEntity reuses its list item. */
public class PaiFriendMeetEntity implements Serializable {

    public static class PaiFriendMeetData implements Serializable {

        /** One person offered. */
        public static class PaiFriendMeetList implements Serializable {
        }
    }
}
