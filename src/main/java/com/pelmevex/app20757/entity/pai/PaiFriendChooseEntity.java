package com.pelmevex.app20757.entity.pai;

import java.io.Serializable;

/** The users who liked (chose) a user. */
public class PaiFriendChooseEntity implements Serializable {

    /** One page of them (the profile reads nothing of it). */
    public static class PaiFriendChooseData implements Serializable {
    }
}
