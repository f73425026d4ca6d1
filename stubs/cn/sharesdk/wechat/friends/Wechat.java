/*
 * Stand-in for ShareSDK's Wechat platform (ShareSDK is not served): the platform's name, which the
 * older login screen passes on to the sign-in stand-in.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
