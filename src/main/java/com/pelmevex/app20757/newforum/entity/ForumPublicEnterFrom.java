/*
 * Source-only IntDef naming where the publish screen was entered from. The values are 1 to 7, each
 * used once and not in declaration order: JS is 1, draft is 2, edit is 3, default is 4, forum is
 * 5, activity is 6 and draft network error is 7.
 */
package com.pelmevex.app20757.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(flag = true, value = {ForumPublicEnterFrom.FROMEDIT, ForumPublicEnterFrom.FROMDRAFT, ForumPublicEnterFrom.FROMJS, ForumPublicEnterFrom.DRAFTNETERROR,ForumPublicEnterFrom.FROMDEFAULT, ForumPublicEnterFrom.FROMFORUM,ForumPublicEnterFrom.ACTIVITY})
@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {
    int FROMEDIT=3;//帖子编辑
    int FROMDRAFT=2;//草稿进入
    int FROMJS=1;//js进入
    int DRAFTNETERROR=7;//草稿进入网络异常
    int FROMDEFAULT=4;//默认进入
    int FROMFORUM=5;//帖子
    int ACTIVITY=6;//活动
}
