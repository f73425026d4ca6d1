/*
 * Maps a ShareSDK platform name to a SHARE_MEDIA and wraps a SessionPresenter for it; login and
 * release pass straight through to the presenter.
 */
package com.pelmevex.app20757.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import shared.app.core.util.SessionPresenter;

/** The older screens' third-party login: the platform by its ShareSDK name, then as SessionPresenter. */
public class ThirdLoginHelper {

    private final SessionPresenter presenter;

    public ThirdLoginHelper(String platform, Context context, boolean webLogin, Activity activity) {
        // The QQ and Sina Weibo names map to their own media; any other name, null included, falls
        // to WEIXIN.
        SHARE_MEDIA media = QQ.NAME.equals(platform) ? SHARE_MEDIA.QQ : SinaWeibo.NAME.equals(platform) ? SHARE_MEDIA.SINA : SHARE_MEDIA.WEIXIN;
        presenter = new SessionPresenter(media, context, webLogin, activity);
    }

    public void login() {
        presenter.start();
    }

    public void release() {
        presenter.release();
    }
}
