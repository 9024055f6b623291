package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Login (/my/signin), token refresh (/token/refresh), the profile (/my/profile...), SMS codes,
 * signup, passwords, account binding, the health code, feedback and the industry list.
 */
final class Account {

    private static final String EXPIRED = "登录已过期，请重新登录";

    private Account() {
    }

    static void register(StubServer server) {
        server.post("/my/signin", Account::signIn);
        server.post("/token/refresh", Account::refresh);
        server.post("/my/profile", Account::profile);
        server.post("/my/profile/modify", Account::modifyProfile);
        server.post("/my/upload_portrait", Account::uploadPortrait);
        server.post("/request_verify", call -> sendCode(call, true));
        server.post("/sms/verify/request", call -> sendCode(call, false));
        server.post("/verifysms", call -> codeMatches(call, call.param("phone"))
                ? Call.ok(null) : Call.fail(1, "验证码错误"));
        server.post("/my/signup", Account::signUp);
        server.post("/my/password/modify", Account::resetPassword);
        server.post("/my/password/update", Account::changePassword);
        server.post("/user/account/bind", Account::bind);
        server.post("/user/healthcode/query", Account::healthCode);
        server.post("/my/addFeedback", Account::feedback);
        server.post("/common/indutags", call -> Call.ok(call.store.all("industries").toJSONString()));
        server.post("/credit/identification", Account::identification);
    }

    /**
     * LoginParams: account + password; a social login (social "tianyi", or wechat true) finds the
     * user bound to the open id in account (an unbound WeChat open id: -1003, 尚未授权). Answers
     * a UserModel (status, tokenInfo, user).
     */
    private static Object signIn(Call call) {
        String account = call.param("account");
        JSONObject user;
        if (call.param("social") != null || call.body.getBooleanValue("wechat")) {
            user = call.store.find("users", "openId", account);
            if (user == null) {
                return call.body.getBooleanValue("wechat") ? Call.fail(-1003, "尚未授权") : Call.fail(2, "该账号未绑定手机号");
            }
        } else {
            user = call.store.find("users", "phone", account);
            if (user == null || !user.getString("password").equals(call.param("password"))) {
                return Call.fail(1, "用户名或密码错误");
            }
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
            return Call.fail(401, EXPIRED);
        }
        return Call.ok(call.store.issueToken(user));
    }

    /** ProfileParams.Profile: userId; any signed-in user may read any profile. */
    private static Object profile(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject user = call.store.find("users", "userid", call.param("userId"));
        return user == null ? Call.fail(404, "用户不存在") : Call.ok(publicUser(call.store, user));
    }

    /** ProfileParams.Modify: only the fields sent change. */
    private static Object modifyProfile(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        for (String field : new String[]{"name", "innerCode", "code", "workPhone", "gender", "induTag", "address", "intro"}) {
            if (call.body.containsKey(field)) {
                user.put(field, call.body.get(field));
            }
        }
        return Call.ok("修改成功");
    }

    /** A multipart image becomes the signed-in user's portrait (PortraitModel: result.portrait_url). */
    private static Object uploadPortrait(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        String url = Files.upload(call);
        if (url == null) {
            return Call.fail(1, "没有收到图片");
        }
        user.put("portrait", url);
        JSONObject result = new JSONObject();
        result.put("portrait_url", url);
        return Call.ok(result);
    }

    /**
     * VerifyParams: sends a new 6-digit code to the phone (kept in "smsCodes", the phone's inbox).
     * A reset or binding code needs a registered phone, a signup code an unregistered one.
     */
    private static Object sendCode(Call call, boolean forUser) {
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Call.fail(1, "手机号格式不正确");
        }
        boolean registered = call.store.find("users", "phone", phone) != null;
        if (forUser != registered) {
            return Call.fail(1, registered ? "该手机号已注册" : "该手机号未注册");
        }
        call.store.remove("smsCodes", "phone", phone);
        JSONObject sms = new JSONObject();
        sms.put("phone", phone);
        sms.put("code", String.format("%06d", call.store.newId() * 7919 % 1000000));
        call.store.insert("smsCodes", sms, null);
        return Call.done("验证码已发送");
    }

    private static boolean codeMatches(Call call, String phone) {
        JSONObject sms = call.store.find("smsCodes", "phone", phone);
        return sms != null && sms.getString("code").equals(call.param("verifyCode"));
    }

    /** RegisterParams: account (phone), password, verifyCode; a new user of no company. */
    private static Object signUp(Call call) {
        String phone = call.param("account");
        if (!codeMatches(call, phone)) {
            return Call.fail(1, "验证码错误");
        }
        if (call.store.find("users", "phone", phone) != null) {
            return Call.fail(1, "该手机号已注册");
        }
        JSONObject user = new JSONObject();
        user.put("phone", phone);
        user.put("password", call.param("password"));
        user.put("name", phone);
        user.put("roles", new JSONArray());
        call.store.insert("users", user, "userid");
        call.store.remove("smsCodes", "phone", phone);
        return Call.done("注册成功");
    }

    /** ModifyParams.createForget: account (phone), new password and the SMS code; no token. */
    private static Object resetPassword(Call call) {
        String phone = call.param("account");
        JSONObject user = call.store.find("users", "phone", phone);
        if (user == null || !codeMatches(call, phone)) {
            return Call.fail(1, "验证码错误");
        }
        user.put("password", call.param("password"));
        call.store.remove("smsCodes", "phone", phone);
        return Call.done("密码已重置");
    }

    /** ModifyParams.createModify: the signed-in user's old and new password. */
    private static Object changePassword(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        if (!user.getString("password").equals(call.param("oldPassword"))) {
            return Call.fail(1, "原密码错误");
        }
        user.put("password", call.param("password"));
        return Call.done("密码修改成功");
    }

    /** AccountBindParams: binds an outside account (open id) to the user with that phone and code. */
    private static Object bind(Call call) {
        String phone = call.param("phone");
        JSONObject user = call.store.find("users", "phone", phone);
        if (user == null || !codeMatches(call, phone)) {
            return Call.fail(1, "验证码错误");
        }
        user.put("openId", call.param("openId"));
        call.store.remove("smsCodes", "phone", phone);
        return Call.ok("绑定成功");
    }

    /** HealthCodeParams: the seller's code (healthCodes by salesId); the standards only with showStd. */
    private static Object healthCode(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject code = call.store.find("healthCodes", "salesId", call.param("salesId"));
        if (code == null) {
            return Call.fail(404, "暂无健康码");
        }
        JSONObject result = Store.copy(code);
        if (!call.body.getBooleanValue("showStd")) {
            result.remove("codeStds");
        }
        return Call.ok(result);
    }

    private static Object feedback(Call call) {
        String content = call.param("content");
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject row = new JSONObject();
        row.put("userId", call.userId());
        row.put("content", content);
        call.store.insert("feedbacks", row, "id");
        return Call.ok("感谢您的反馈");
    }

    /** AuthenticationParams: a face-verification page for the user, returning to returnUrl. */
    private static Object identification(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject result = new JSONObject();
        result.put("url", call.server.getUrl() + "/verify?userId=" + call.userId() + "&returnUrl=" + call.param("returnUrl"));
        return Call.ok(result);
    }

    /** The user as the app sees it: no password, with the company's fields. */
    static JSONObject publicUser(Store store, JSONObject user) {
        JSONObject copy = Store.copy(user);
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
