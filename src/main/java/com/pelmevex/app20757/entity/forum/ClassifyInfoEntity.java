package com.pelmevex.app20757.entity.forum;

/**
 * A classification field of a forum post (older editor).
 */
public class ClassifyInfoEntity {
}
