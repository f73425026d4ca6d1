/*
 * Tribe status reply: an id plus an alert object holding a message and a list of buttons, each
 * with text and a target.
 */
package com.pelmevex.app20757.entity;

import java.util.List;

public class MyTribeStatusEntity {

    public int tribe_id;// 部落ID
    public AlertObjBean alert_obj;

    public static class AlertObjBean {

        public String message;// 文案
        public List<ButtonsBean> buttons;// 按钮

        public static class ButtonsBean {

            public String text;// 按钮文案
            public String direct;// 按钮跳转
        }
    }
}
