package lib.base.core.util.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import lib.base.common.data.store.DataStore;
import com.qianfanyun.base.entity.BaseEntity;

import app.base.common.util.config.BaseSettingListener;
import lib.common.http.HttpClient;
import retrofit2.Call;
import retrofit2.http.GET;
import shared.base.core.callback.RequestCallback;

/**
 * The server's base setting (switches and texts that shape the screens), requested once and kept
 * for the session; each getter reads one of its fields (0 / "" until it has arrived).
 */
public class AppConfig {

    /** The screen's width in pixels. */
    public static int SCREEN_WIDTH = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;

    /** The base-setting call. */
    interface BaseSettingApi {
        @GET("config/base-setting")
        Call<BaseEntity<JSONObject>> getBaseSetting();
    }

    private static final AppConfig instance = new AppConfig();
    private JSONObject setting;

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig get() {
        return instance;
    }

    public boolean isBaseSettingLoaded() {
        return setting != null;
    }

    public boolean isBaseSettingReady() {
        return isBaseSettingLoaded();
    }

    /** Requests the base setting; the listener (may be null) hears whether it arrived. */
    public void requestBaseSetting(final BaseSettingListener listener) {
        HttpClient.getInstance().create(BaseSettingApi.class).getBaseSetting().enqueue(new RequestCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                setting = response.getData();
                JSONArray credentials = setting == null ? null : setting.getJSONArray("credentials");
                DataStore.getInstance().setCredentialsList(credentials == null ? null : credentials.toJavaList(String.class));
                if (listener != null) listener.onBaseSettingReceived(true);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                if (listener != null) listener.onBaseSettingReceived(false);
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                if (listener != null) listener.onBaseSettingReceived(false);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void loadBaseSetting(BaseSettingListener listener) {
        requestBaseSetting(listener);
    }

    public void fetchBaseSetting(BaseSettingListener listener) {
        requestBaseSetting(listener);
    }

    /** Requests the setting anew (after the account changes). */
    public void refreshConfig() {
        requestBaseSetting(null);
    }

    private int intValue(String name) {
        return setting == null ? 0 : setting.getIntValue(name);
    }

    private String string(String name) {
        String value = setting == null ? null : setting.getString(name);
        return value == null ? "" : value;
    }

    /** What the app calls its gold (the gift prices' unit): the setting's gold_name, else 金币. */
    public String getGoldName() {
        String name = string("gold_name");
        return name.isEmpty() ? "金币" : name;
    }

    /** The app's own currency (its gold), as the cash detail names it. */
    public String getCurrencyUnit() {
        return getGoldName();
    }

    /** 1: an enterprise site, whose users' profile data is not edited in the app. */
    public int getIsEnterprise() {
        return intValue("is_enterprise");
    }

    /** The hint of the comment boxes ("" for the app's own). */
    public String getReplyHint() {
        return string("reply_hint");
    }

    /** 1: the country code can be picked on the phone forms. */
    public int getCountryCodeSwitch() {
        return intValue("country_code_switch");
    }

    /** 1: the multi-country version (a country picker on the SMS login). */
    public int getMultiCountryState() {
        return intValue("multi_country");
    }

    /** 1: a phone that isn't registered yet may register from the SMS login. */
    public int getPhoneRegisterState() {
        return intValue("phone_register");
    }

    /** 1: registration asks for the phone first. */
    public int getPhoneMode() {
        return intValue("phone_mode");
    }

    public int getRegisterType() {
        return intValue("register_type");
    }

    /** 0: the account field's hint names the username and phone. */
    public int getAccountHintType() {
        return intValue("account_hint_type");
    }

    /** An unbound third-party login: 1 binds a phone first, else fills the user info. */
    public int getThirdLoginMode() {
        return intValue("third_login_mode");
    }

    /** 1: a forum post needs a title. */
    public int getTitleRequired() {
        return intValue("title_required");
    }

    /** 1: read receipts are on: received one-to-one messages are acked as read and sent ones show 已读/未读. */
    public int getReadAckSwitch() {
        return intValue("read_ack");
    }

    /** 1: the wallet is switched off (no wallet notices in the chat list). */
    public int getWalletDisabled() {
        return intValue("wallet_disabled");
    }

    /** 1: publishing needs a bound phone. */
    public int getPublishBindPhone() {
        return intValue("publish_bind_phone");
    }

    /** The forum's publish screen: 0 the classic one, 1 the post editor. */
    public int getPublishType() {
        return intValue("publish_type");
    }

    /** 2: the boards search through the web search page. */
    public int getSearchType() {
        return intValue("search_type");
    }

    /** 1: users can be followed as authors (the share sheet offers it). */
    public int getAuthorEnabled() {
        return intValue("author_enabled");
    }

    /** 1: the gift (active) buttons are hidden. */
    public int getHideActive() {
        return intValue("hide_active");
    }

    public String getDefaultMobilePrefix() {
        return string("default_mobile_prefix");
    }

    public String getDefaultCountry() {
        return string("default_country");
    }

    public String getDefaultCountryName() {
        return getDefaultCountry();
    }

    public String getCountryName() {
        return getDefaultCountry();
    }

    public String getCountryPrefix() {
        return getDefaultMobilePrefix();
    }
}
