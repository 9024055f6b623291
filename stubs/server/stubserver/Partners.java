package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

/** Partner: the signed-in user's team (/doTeam/list, /partner/list), a partner's details and photos. */
final class Partners {

    private Partners() {
    }

    static void register(StubServer server) {
        server.post("/doTeam/list", Partners::team);
        server.post("/partner/list", Partners::team);
        server.post("/partner/details", Partners::detail);
        server.post("/user/partner/uploadphoto", Partners::upload);
        server.post("/user/partner/deletephoto", Partners::delete);
    }

    /** The users whose bossId is the signed-in user, as PartnerModel rows with this month's deals. */
    private static Object team(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        List<JSONObject> team = call.store.where("users", u -> Store.same(u.get("bossId"), me));
        JSONArray rows = new JSONArray();
        for (JSONObject user : team) {
            JSONObject row = Account.publicUser(call.store, user);
            row.put("id", user.getString("userid"));
            // PartnerModel has bankCard as text; a partner's cards are not shown to the boss
            row.remove("bankCard");
            // PartnerModel.sumMoney holds whole yuan
            JSONObject month = income(orders(call.store, user), since(TemporalAdjusters.firstDayOfMonth()));
            row.put("sumMoney", Math.round(month.getDoubleValue("sumPrice")));
            rows.add(row);
        }
        return Call.ok(rows);
    }

    /** PartnerParams.Detail: the partner, their incomes of today, this week and this month, and their orders. */
    private static Object detail(Call call) {
        JSONObject partner = call.store.find("users", "userid", call.param("userId"));
        if (partner == null || !Store.same(partner.get("bossId"), call.userId())) {
            return Call.fail(404, "伙伴不存在");
        }
        JSONObject result = new JSONObject();
        JSONObject user = Account.publicUser(call.store, partner);
        user.putIfAbsent("photoUrls", new JSONArray());
        result.put("user", user);
        List<JSONObject> orders = orders(call.store, partner);
        JSONArray salesOrders = new JSONArray();
        for (JSONObject order : orders) {
            JSONObject row = new JSONObject();
            row.put("sn", order.getString("sn"));
            row.put("createAt", order.getLongValue("createAt"));
            row.put("sumCommission", order.getDoubleValue("sumCommission"));
            salesOrders.add(row);
        }
        result.put("salesOrderList", salesOrders);
        result.put("dayIncome", income(orders, since(day -> day)));
        result.put("weekIncome", income(orders, since(DayOfWeek.MONDAY)));
        result.put("monthIncome", income(orders, since(TemporalAdjusters.firstDayOfMonth())));
        return Call.ok(result);
    }

    private static List<JSONObject> orders(Store store, JSONObject partner) {
        return store.where("orders", o -> Store.same(o.get("userId"), partner.get("userid")));
    }

    /** The sums (to the cent) over those of a partner's orders created since then (seconds). */
    private static JSONObject income(List<JSONObject> orders, long since) {
        double price = 0;
        double commission = 0;
        for (JSONObject order : orders) {
            if (order.getLongValue("createAt") >= since) {
                price += order.getDoubleValue("sumPrice");
                commission += order.getDoubleValue("sumCommission");
            }
        }
        JSONObject income = new JSONObject();
        income.put("sumPrice", Orders.round(price));
        income.put("sumCommission", Orders.round(commission));
        return income;
    }

    /** The start (seconds) of today, of this week (from Monday) or of this month, China time. */
    private static long since(TemporalAdjuster start) {
        ZoneId china = ZoneId.of("Asia/Shanghai");
        return LocalDate.now(china).with(start).atStartOfDay(china).toEpochSecond();
    }

    /** PartnerParams.UploadPic: photo tokens from /picture/upload become the partner's photo URLs. */
    private static Object upload(Call call) {
        JSONObject partner = call.store.find("users", "userid", call.param("partnerId"));
        if (partner == null) {
            return Call.fail(404, "伙伴不存在");
        }
        JSONArray photos = photos(partner);
        JSONArray tokens = call.body.getJSONArray("photoTokens");
        for (int i = 0; tokens != null && i < tokens.size(); i++) {
            photos.add(call.server.getUrl() + Files.PATH + tokens.getString(i));
        }
        JSONObject result = new JSONObject();
        result.put("partnerId", partner.getString("userid"));
        result.put("photoUrls", photos);
        return success(result);
    }

    private static Object delete(Call call) {
        JSONObject partner = call.store.find("users", "userid", call.param("partnerId"));
        if (partner == null || !photos(partner).remove(call.param("photoUrl"))) {
            return Call.fail(404, "照片不存在");
        }
        return success(null);
    }

    /** PartnerUploadModel and PartnerDeleteModel count an answer as done only with message "success". */
    private static Object success(Object result) {
        JSONObject answer = Call.ok(result);
        answer.put("message", "success");
        return answer;
    }

    private static JSONArray photos(JSONObject partner) {
        JSONArray photos = partner.getJSONArray("photoUrls");
        if (photos == null) {
            photos = new JSONArray();
            partner.put("photoUrls", photos);
        }
        return photos;
    }
}
