package com.pelmevex.app20757.entity;

import java.io.Serializable;

/** The phone-binding requirement that comes with a user's info (phone_limit). */
public class PhoneLimitEntity implements Serializable {
}
