package stubserver;

import com.alibaba.fastjson.JSONObject;

/** The paths the stand-in answers, grouped by the app's API interfaces. */
final class Routes {

    private Routes() {
    }

    static void register(StubServer server) {
        Account.register(server);
    }
}
