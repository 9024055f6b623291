package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * Business leads (/business/...), SalesTalent (/market/ranking), Bankcard (/my/card/...,
 * /my/alipay/bind: the user's bankCard list), Commission (/my/commission/...), Bonus
 * (/user/bonus/list), Coupon (/coupon/...), Statistics (GET /statistics?type=...), Integral
 * (/integral/...) and Report (GET /companys): leads, income, coupons, statistics and admin reports,
 * all of the signed-in user (or of the company named in the request).
 */
final class Business {

    private static final String EXPIRED = "登录已过期，请重新登录";

    private Business() {
    }

    static void register(StubServer server) {
        server.post("/business/list", Business::leads);
        server.post("/business/info/query", Business::leadDetail);
        server.post("/business/update", Business::updateLead);
        server.post("/business/commission/list", call -> commissions(call, "business"));
        server.post("/market/ranking", Business::ranking);
        server.post("/my/card/list", Business::cards);
        server.post("/my/card/bind", Business::bindCard);
        server.post("/my/alipay/bind", Business::bindAlipay);
        server.post("/my/card/unbind", Business::unbind);
        server.post("/my/commission/ym", Business::commissionMonths);
        server.post("/my/commission/list", call -> commissions(call, "order"));
        server.post("/user/bonus/list", Business::bonuses);
        server.post("/coupon/list", call -> coupons(call, "coupons", "coupons"));
        server.post("/coupon/cipher/list", call -> coupons(call, "couponCiphers", "couponciphers"));
        server.post("/coupon/detail/list", Business::coupon);
        server.get("/statistics", Business::statistics);
        server.post("/integral/my/brief", Business::score);
        server.post("/integral/my/log", Business::scoreLog);
        server.post("/integral/rule/list", call -> call.user() == null ? Call.fail(401, EXPIRED)
                : Call.ok(call.store.all("integralRules")));
        server.post("/integral/rule/calculate", Business::calculate);
        server.get("/companys", Business::companies);
    }

    /** BusinessParams.BusinessCollection: the user's leads, newest first, before lastTimeStamp. */
    private static Object leads(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        long before = call.body.getLongValue("lastTimeStamp");
        List<JSONObject> found = call.store.where("leads", l -> Store.same(l.get("salerId"), me)
                && (before < 0 || l.getLongValue("createAt") < before));
        found.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("createAt")).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject lead : found.subList(0, Math.min(found.size(), call.intParam("offset", 20)))) {
            rows.add(named(call.store, lead));
        }
        return Call.ok(rows);
    }

    /** BusinessParams.BusinessDetail: one of the user's leads by orderNo, with its collected fields. */
    private static Object leadDetail(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject lead = call.store.find("leads", "orderNo", call.param("orderNo"));
        if (lead == null || !Store.same(lead.get("salerId"), call.userId())) {
            return Call.fail(404, "商机不存在");
        }
        return Call.ok(named(call.store, lead));
    }

    /** BusinessParams.BusinessInfo: status, product, remark and level of one of the user's leads. */
    private static Object updateLead(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject lead = call.store.find("leads", "id", call.param("id"));
        if (lead == null || !Store.same(lead.get("salerId"), call.userId())) {
            return Call.fail(404, "商机不存在");
        }
        JSONObject product = call.store.find("products", "id", call.param("productId"));
        lead.put("status", call.intParam("status", lead.getIntValue("status")));
        lead.put("remark", call.param("remark"));
        lead.put("level", call.param("level"));
        lead.put("productId", product == null ? "" : product.getString("id"));
        lead.put("productName", product == null ? "" : product.getString("name"));
        return Call.ok(named(call.store, lead));
    }

    /** A lead with the names of its seller and company. */
    private static JSONObject named(Store store, JSONObject lead) {
        JSONObject row = Store.copy(lead);
        JSONObject saler = store.find("users", "userid", lead.getString("salerId"));
        JSONObject company = store.find("companys", "companyId", lead.getString("companyId"));
        row.put("salerName", saler == null ? "" : saler.getString("name"));
        row.put("companyName", company == null ? "" : company.getString("companyName"));
        return row;
    }

    /** SalesTalentParams: the period's sales of the user's company, highest first (SalesTalentModel). */
    private static Object ranking(Call call) {
        JSONObject me = call.user();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String period = call.param("type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rank : call.store.where("rankings", r -> Store.same(r.get("period"), period))) {
            JSONObject user = call.store.find("users", "userid", rank.getString("userId"));
            if (user != null && Store.same(user.get("companyId"), me.get("companyId"))) {
                JSONObject row = new JSONObject();
                row.put("name", user.getString("name"));
                row.put("portrait", user.getString("portrait"));
                row.put("sumMoney", rank.getDoubleValue("sumMoney"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("sumMoney")).reversed());
        return Call.ok(rows);
    }

    /** BankcardParams.type: the user's bank cards (1) or Alipay accounts (2). */
    private static Object cards(Call call) {
        JSONObject me = call.user();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        int type = call.intParam("type", 0);
        List<Object> rows = new ArrayList<>();
        for (Object card : cards(me)) {
            if (((JSONObject) card).getIntValue("type") == type) {
                rows.add(card);
            }
        }
        return Call.ok(rows);
    }

    /** BankcardParams from createBindBankcard: a new bank card; the bank is the branch given. */
    private static Object bindCard(Call call) {
        JSONObject me = call.user();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String number = call.param("bankCard");
        if (Products.empty(number) || Products.empty(call.param("userName"))) {
            return Call.fail(1, "银行卡信息不完整");
        }
        if (card(me, 1, number) != null) {
            return Call.fail(1, "该银行卡已绑定");
        }
        cards(me).add(card(1, number, call.param("userName"), call.param("subBank")));
        return Call.ok(null);
    }

    /** BankcardParams from createBindAlipay: the account (in bankCard) replaces any Alipay account. */
    private static Object bindAlipay(Call call) {
        JSONObject me = call.user();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String account = call.param("bankCard");
        if (Products.empty(account) || Products.empty(call.param("userName"))) {
            return Call.fail(1, "支付宝账户信息不完整");
        }
        cards(me).removeIf(c -> ((JSONObject) c).getIntValue("type") == 2);
        cards(me).add(card(2, account, call.param("userName"), "支付宝"));
        return Call.ok(null);
    }

    /** BankcardParams from createUnbind: type and account of the card to remove. */
    private static Object unbind(Call call) {
        JSONObject me = call.user();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject card = card(me, call.intParam("type", 0), call.param("bankCard"));
        if (card == null) {
            return Call.fail(404, "未找到该账户");
        }
        cards(me).remove(card);
        return Call.ok(null);
    }

    private static JSONArray cards(JSONObject user) {
        JSONArray cards = user.getJSONArray("bankCard");
        if (cards == null) {
            cards = new JSONArray();
            user.put("bankCard", cards);
        }
        return cards;
    }

    private static JSONObject card(JSONObject user, int type, String account) {
        for (Object card : cards(user)) {
            JSONObject c = (JSONObject) card;
            if (c.getIntValue("type") == type && Store.same(c.get("account"), account)) {
                return c;
            }
        }
        return null;
    }

    private static JSONObject card(int type, String account, String userName, String bankName) {
        JSONObject card = new JSONObject();
        card.put("type", type);
        card.put("account", account);
        card.put("userName", userName);
        card.put("bankName", bankName);
        return card;
    }

    /** The months (yyyy-MM, oldest first) in which the user has commission records. */
    private static Object commissionMonths(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        TreeSet<String> months = new TreeSet<>();
        for (JSONObject record : call.store.where("commissions", c -> Store.same(c.get("userId"), me))) {
            months.add(format("yyyy-MM", record.getLongValue("createAt") * 1000L));
        }
        return Call.ok(new ArrayList<>(months));
    }

    /** year + month: the user's commission records of that kind (order or business), with sums. */
    private static Object commissions(Call call, String kind) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String month = call.param("year") + "-" + call.param("month");
        List<JSONObject> list = call.store.where("commissions", c -> Store.same(c.get("userId"), me)
                && kind.equals(c.getString("kind"))
                && month.equals(format("yyyy-MM", c.getLongValue("createAt") * 1000L)));
        JSONObject result = new JSONObject();
        result.put("list", list);
        result.put("sumCommission", sum(list, "commission"));
        result.put("sumPrice", sum(list, "price"));
        return Call.ok(result);
    }

    /** BonusParams.ym: the user's bonuses of that month, their sum, and every month with bonuses. */
    private static Object bonuses(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String month = call.param("ym");
        List<JSONObject> mine = call.store.where("bonuses", b -> Store.same(b.get("userId"), me));
        TreeSet<String> months = new TreeSet<>();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject bonus : mine) {
            String ym = format("yyyy-MM", bonus.getLongValue("createAt"));
            months.add(ym);
            if (ym.equals(month)) {
                list.add(bonus);
            }
        }
        JSONObject result = new JSONObject();
        result.put("bonuses", list);
        result.put("monthBonus", sum(list, "money"));
        result.put("yearMonths", new ArrayList<>(months));
        return Call.ok(result);
    }

    /** CouponParams.CouponList: the coupons of the user's company, under the model's list name. */
    private static Object coupons(Call call, String collection, String key) {
        JSONObject me = call.user();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject result = new JSONObject();
        result.put(key, call.store.where(collection, c -> Store.same(c.get("companyId"), me.get("companyId"))));
        return Call.ok(result);
    }

    /** CouponParams.CouponDetail: one coupon of the user's company (CouponDetailModel). */
    private static Object coupon(Call call) {
        JSONObject me = call.user();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject coupon = call.store.find("coupons", "id", call.param("couponId"));
        if (coupon == null || !Store.same(coupon.get("companyId"), me.get("companyId"))) {
            return Call.fail(404, "优惠券不存在");
        }
        JSONObject result = new JSONObject();
        result.put("coupon", coupon);
        return Call.ok(result);
    }

    /**
     * type=overview (userId) and company_overview (companyId, with its sub-companies) sum the daily
     * figures of the days in between ("start,end", yyyy-MM-dd; empty for all days) as
     * PreviewModel.result.datas; type=product_share_info (userId) sums the shares per product.
     */
    private static Object statistics(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        String type = call.param("type");
        String between = call.param("between");
        JSONObject result = new JSONObject();
        if ("product_share_info".equals(type)) {
            String userId = call.param("userId");
            Map<String, JSONObject> products = new LinkedHashMap<>();
            for (JSONObject share : call.store.where("productShares", s -> Store.same(s.get("userId"), userId)
                    && within(s.getString("date"), between))) {
                JSONObject row = products.computeIfAbsent(share.getString("productName"), name -> {
                    JSONObject r = new JSONObject();
                    r.put("productName", name);
                    r.put("imagePath", share.getString("imagePath"));
                    return r;
                });
                for (String key : new String[]{"uvs", "pvs", "orders", "shares"}) {
                    row.put(key, row.getIntValue(key) + share.getIntValue(key));
                }
            }
            result.put("datas", new ArrayList<>(products.values()));
        } else if ("overview".equals(type) || "company_overview".equals(type)) {
            String userId = call.param("userId");
            List<String> companies = subtree(call.store, call.param("companyId"));
            List<JSONObject> days = call.store.where("dailyStats", d -> within(d.getString("date"), between)
                    && ("overview".equals(type) ? Store.same(d.get("userId"), userId)
                    : companies.contains(d.getString("companyId"))));
            JSONObject datas = new JSONObject();
            for (String key : new String[]{"orderSumPrice", "commissions"}) {
                datas.put(key, sum(days, key));
            }
            for (String key : new String[]{"orders", "waitPayOrders", "uvs", "pvs", "shareProducts", "shares",
                    "partners", "products", "salers"}) {
                datas.put(key, (int) sum(days, key));
            }
            if ("company_overview".equals(type)) {
                datas.put("subCompanys", companies.size() - 1);
            }
            result.put("datas", datas);
        } else {
            return Call.fail(400, "未知的统计类型");
        }
        return Call.ok(result);
    }

    /** Report.getCompany (id, between): the direct sub-companies of id with their orders in between. */
    private static Object companies(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        String between = call.param("between");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JSONObject link : call.store.where("companyLinks", l -> Store.same(l.get("parentId"), call.param("id")))) {
            String id = link.getString("companyId");
            JSONObject company = call.store.find("companys", "companyId", id);
            List<String> companies = subtree(call.store, id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("companyId", id);
            row.put("companyName", company == null ? "" : company.getString("companyName"));
            row.put("orders", (int) sum(call.store.where("dailyStats", d -> within(d.getString("date"), between)
                    && companies.contains(d.getString("companyId"))), "orders"));
            row.put("subCompanys", companies.size() - 1);
            rows.add(row);
        }
        JSONObject result = new JSONObject();
        result.put("companys", rows);
        return Call.ok(result);
    }

    /** The company and every company below it (through companyLinks). */
    static List<String> subtree(Store store, String companyId) {
        List<String> ids = new ArrayList<>();
        if (companyId != null) {
            ids.add(companyId);
        }
        for (int i = 0; i < ids.size(); i++) {
            String parent = ids.get(i);
            for (JSONObject link : store.where("companyLinks", l -> Store.same(l.get("parentId"), parent))) {
                ids.add(link.getString("companyId"));
            }
        }
        return ids;
    }

    /** IntegralModel: the sum of all the user's points. */
    private static Object score(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject result = new JSONObject();
        result.put("integralAll", (int) sum(call.store.where("integralLogs", l -> Store.same(l.get("userId"), me)), "integral"));
        return Call.ok(result);
    }

    /** IntegralParams.Date: the user's points from startDay to endDay (yyyy-MM-dd), newest first, with their sum. */
    private static Object scoreLog(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String between = call.param("startDay") + "," + call.param("endDay");
        List<JSONObject> logs = call.store.where("integralLogs", l -> Store.same(l.get("userId"), me)
                && within(format("yyyy-MM-dd", l.getLongValue("createAt") * 1000L), between));
        logs.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("createAt")).reversed());
        JSONObject result = new JSONObject();
        result.put("logs", logs);
        result.put("sum", (int) sum(logs, "integral"));
        return Call.ok(result);
    }

    /** IntegralParams.Calculate: the rule's weights times the values given for its params, rounded. */
    private static Object calculate(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject rule = call.store.find("integralRules", "id", call.param("ruleId"));
        if (rule == null) {
            return Call.fail(404, "积分规则不存在");
        }
        Map<String, String> given = new LinkedHashMap<>();
        JSONArray params = call.body.getJSONArray("params");
        for (int i = 0; params != null && i < params.size(); i++) {
            given.put(params.getJSONObject(i).getString("paramName"), params.getJSONObject(i).getString("paramValue"));
        }
        double value = 0;
        for (Object p : rule.getJSONArray("params")) {
            JSONObject param = (JSONObject) p;
            try {
                value += param.getDoubleValue("weight") * Double.parseDouble(given.get(param.getString("paramName")));
            } catch (NullPointerException | NumberFormatException e) {
                return Call.fail(1, "请填写" + param.getString("paramName"));
            }
        }
        JSONObject result = new JSONObject();
        result.put("value", String.valueOf(Math.round(value)));
        return Call.ok(result);
    }

    /** True when the yyyy-MM-dd date lies in "start,end" (both included); an empty range holds every date. */
    private static boolean within(String date, String between) {
        if (Products.empty(between)) {
            return true;
        }
        String[] range = between.split(",");
        return date != null && range.length == 2 && date.compareTo(range[0]) >= 0 && date.compareTo(range[1]) <= 0;
    }

    /** The sum of the rows' values, to the cent (money is answered to the cent). */
    private static double sum(List<JSONObject> rows, String key) {
        double sum = 0;
        for (JSONObject row : rows) {
            sum += row.getDoubleValue(key);
        }
        return Orders.round(sum);
    }

    /** Dates as the app's users see them (China time). */
    private static String format(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }
}
