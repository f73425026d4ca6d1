package app.base.common.util.config;

/** Told when the server's base setting has been requested: whether it arrived. */
public interface BaseSettingListener {
    void onBaseSettingReceived(boolean success);
}
