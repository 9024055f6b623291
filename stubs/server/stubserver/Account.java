package stubserver;

import com.alibaba.fastjson.JSONObject;

/** Login (/my/signin), token refresh (/token/refresh) and the profile (/my/profile ...). */
final class Account {

    private Account() {
    }

    static void register(StubServer server) {
        server.post("/my/signin", Account::signIn);
        server.post("/token/refresh", Account::refresh);
        server.post("/my/profile", Account::profile);
    }

    /** LoginParams: account + password; answers a UserModel (status, tokenInfo, user). */
    private static Object signIn(Call call) {
        JSONObject user = call.store.find("users", "phone", call.param("account"));
        if (user == null || !user.getString("password").equals(call.param("password"))) {
            return Call.fail(1, "用户名或密码错误");
        }
        JSONObject answer = Call.ok(null);
        answer.remove("result");
        answer.put("tokenInfo", call.store.issueToken(user));
        answer.put("user", publicUser(call.store, user));
        return answer;
    }

    /** AccessTokenParams: refreshToken; answers a LoginTokenModel whose result is the new token info. */
    private static Object refresh(Call call) {
        JSONObject user = call.store.userForRefreshToken(call.param("refreshToken"));
        if (user == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        return Call.ok(call.store.issueToken(user));
    }

    /** ProfileParams.Profile: userId; any signed-in user may read any profile. */
    private static Object profile(Call call) {
        if (call.user() == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        JSONObject user = call.store.find("users", "userid", call.param("userId"));
        return user == null ? Call.fail(404, "用户不存在") : Call.ok(publicUser(call.store, user));
    }

    /** The user as the app sees it: no password, with the company's fields. */
    static JSONObject publicUser(Store store, JSONObject user) {
        JSONObject copy = new JSONObject(user);
        copy.remove("password");
        JSONObject company = store.find("companys", "companyId", user.getString("companyId"));
        if (company != null) {
            copy.put("companyName", company.getString("companyName"));
            copy.put("companyLogoPath", company.getString("companyLogoPath"));
            copy.put("companyDescr", company.getString("companyDescr"));
            copy.put("companyInduTag", company.getString("companyInduTag"));
        }
        return copy;
    }
}
