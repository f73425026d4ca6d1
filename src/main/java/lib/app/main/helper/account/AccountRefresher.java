package lib.app.main.helper.account;

import com.pelmevex.app20757.MyApplication;

import lib.base.core.util.config.AppConfig;

/** After the signed-in account changed: drops what was cached for the old one and reloads the settings. */
public class AccountRefresher {
    private static final AccountRefresher instance = new AccountRefresher();

    public static AccountRefresher getInstance() {
        return instance;
    }

    public void refresh() {
        MyApplication.getParentForumsList().clear();
        AppConfig.getInstance().refreshConfig();
    }
}
