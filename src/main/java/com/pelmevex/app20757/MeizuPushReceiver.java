package com.pelmevex.app20757;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

/**
 * 该类接受魅族通知栏消息以及通知栏点击事件
 */

public class MeizuPushReceiver extends UmengMeizuPushReceiver {
   //继承UmengMeizuPushReceiver的相关方法
}
