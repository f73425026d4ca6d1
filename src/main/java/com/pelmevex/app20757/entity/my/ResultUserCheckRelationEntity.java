package com.pelmevex.app20757.entity.my;

/** The answer of a relation check between the viewer and a profile's owner. */
public class ResultUserCheckRelationEntity {
}
