/*
 * Stand-in for ShareSDK's SinaWeibo platform (ShareSDK is not served): the platform's name, which the
 * older login screen passes on to the sign-in stand-in.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
