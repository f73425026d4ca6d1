/*
 * Stand-in backend, accounts: logging out ends the session of the request's token.
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class AccountEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        server.on("user/logout", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            if (session == null) {
                return BackendServer.fail(1, "未登录");
            }
            store.table("sessions").remove(session);
            return BackendServer.ok(null);
        });
    }
}
