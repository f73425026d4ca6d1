/*
 * An immutable bus message: the constructor takes all seven values once and only getters follow.
 * Because of this, no receiver can change what another receiver reads. fromType lets a receiver
 * tell whether it was the screen that asked for this sign-in.
 */
package com.qianfanyun.base.entity.event.webview.oldwebview;

/**
 * Posted on the bus when a third-party sign-in (WeChat, QQ, Weibo) has handed back an identity;
 * fromType names the screen that asked for it ("from_login").
 */
public class Webview_ThirdWebLoginEvent {

    private final String fromType;
    private final String thirdLoginPlatType;
    private final String thirdLoginOpenId;
    private final String thirdLoginUnionId;
    private final String username;
    private final String gender;
    private final String userIcon;

    /**
     * Arguments come in field order, with platType, openId and unionId filling the three
     * thirdLogin fields. None of them is checked, so any of them can be null.
     */
    public Webview_ThirdWebLoginEvent(String fromType, String platType, String openId, String unionId,
                                      String username, String gender, String userIcon) {
        this.fromType = fromType;
        this.thirdLoginPlatType = platType;
        this.thirdLoginOpenId = openId;
        this.thirdLoginUnionId = unionId;
        this.username = username;
        this.gender = gender;
        this.userIcon = userIcon;
    }

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }

    public String getGender() {
        return gender;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
