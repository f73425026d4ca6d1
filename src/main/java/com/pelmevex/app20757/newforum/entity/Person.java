package com.pelmevex.app20757.newforum.entity;

/** The person that ForumPublishViewModel holds: a name and an age. */
public class Person {

    private final String name;
    private final String age;

    public Person(String name, String age) {
        this.name = name;
        this.age = age;
    }
}
