/*
 * Stand-in for ShareSDK's QQ platform (ShareSDK is not served): the platform's name, which the
 * older login screen passes on to the sign-in stand-in.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
