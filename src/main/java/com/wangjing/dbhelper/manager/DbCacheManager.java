package com.wangjing.dbhelper.manager;

import com.pelmevex.app20757.MyApplication;

/** The data cached for the signed-in account, dropped when the account changes. */
public class DbCacheManager {

    private static final DbCacheManager instance = new DbCacheManager();

    public static DbCacheManager getInstance() {
        return instance;
    }

    /** Drops the cached forum columns of the old account. */
    public void clearAll() {
        MyApplication.getParentForumsList().clear();
    }
}
