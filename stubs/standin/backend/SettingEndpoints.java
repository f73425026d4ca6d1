/*
 * Stand-in backend, app settings: the base setting (AppConfig), one row of setting-seed.json.
 */
package standin.backend;

public final class SettingEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("setting-seed.json");
        server.on("config/base-setting", r -> BackendServer.ok(store.table("base_setting").getJSONObject(0)));
    }
}
