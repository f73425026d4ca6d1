/*
 * Stand-in backend, app settings: the base setting (AppConfig), one row of setting-seed.json; the
 * third-party SDK page lists the SDKs of setting-seed.json.
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class SettingEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("setting-seed.json");
        server.on("config/base-setting", r -> BackendServer.ok(store.table("base_setting").getJSONObject(0)));
        server.on("wap/download/third-party-sdk-instruction", r -> {
            StringBuilder page = new StringBuilder("<html><body><h1>第三方SDK说明</h1><ul>");
            for (Object row : store.table("third_party_sdks")) {
                JSONObject sdk = (JSONObject) row;
                page.append("<li>").append(BackendServer.html(sdk.getString("name"))).append("：")
                        .append(BackendServer.html(sdk.getString("purpose"))).append("</li>");
            }
            return page.append("</ul></body></html>").toString();
        });
    }
}
