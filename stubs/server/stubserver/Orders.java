package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Order (/order/...): the signed-in seller's orders (the `orders` rows whose userId is the user),
 * their detail, params, trace and the actions on them (close, change price, remind, ship, accept),
 * pricing and settling (which creates an order), Huabei installments and the admin list; Pay
 * (/pay/..., /alipay/order/query): payment codes and the pay state of an order or sub-order, which
 * stays unpaid (no payment is ever made here); Iden (/credit/zjyx/...): identity checks against
 * the `identities` rows; Contact (/staff/list): a company's staff; Dev (GET /schools): schools.
 * Order times are in seconds; an order is found by its sn or its id.
 */
final class Orders {

    private static final String EXPIRED = "登录已过期，请重新登录";
    private static final int WAIT_PAY = 0;
    private static final int WAIT_SEND = 1;
    private static final int SENDED = 2;
    private static final int FINISHED = 3;
    private static final int CLOSED = 4;

    private Orders() {
    }

    static void register(StubServer server) {
        server.post("/order/list", Orders::list);
        server.post("/order/detail", call -> signed(call, o -> Call.ok(o)));
        server.post("/order/params", call -> signed(call, o -> Call.ok(with("customParams", array(o, "customParams")))));
        server.post("/order/remark", call -> signed(call, Orders::remarks));
        server.post("/order/trace", call -> signed(call, o -> Call.ok(with("data", array(o, "traces")))));
        server.post("/order/process", call -> signed(call, Orders::process));
        server.post("/order/price/minimum", call -> signed(call, Orders::minimum));
        server.post("/order/price/change", call -> signed(call, o -> change(call, o)));
        server.post("/order/remind", call -> signed(call, Orders::remind));
        server.post("/order/close", call -> signed(call, o -> close(call, o)));
        server.post("/order/finish", call -> signed(call, Orders::finish));
        server.post("/order/logistics/modify", call -> signed(call, "id", o -> accept(call, o)));
        server.post("/order/charge", Orders::charge);
        server.post("/order/coupon/check", Orders::checkCoupon);
        server.post("/order/calculate", Orders::calculate);
        server.post("/order/groupbuy/calculate", Orders::calculate);
        server.post("/order/settle", call -> settle(call, 0));
        server.post("/order/settle/new", call -> settle(call, 0));
        server.post("/order/groupbuy/settle", call -> settle(call, 1));
        server.post("/order/groupbuy/extra", call -> signed(call, Orders::groupBuy));
        server.post("/order/groupbuy/member", Orders::members);
        server.post("/order/huabei/company", Orders::huabeiTerms);
        server.post("/order/huabei/mix", Orders::mix);
        server.post("/order/huabei/settle", Orders::huabeiSettle);
        server.post("/order/admin/list", Orders::adminList);
        server.post("/order/admin/modify", Orders::adminModify);
        server.post("/order/admin/audit", Orders::audit);
        server.post("/pay/huabei", call -> payCode(call, false));
        server.post("/pay/unifiedorder", call -> payCode(call, true));
        server.post("/alipay/order/query", Orders::payQuery);
        server.post("/credit/zjyx/idencheck", Orders::idenCheck);
        server.post("/credit/zjyx/yzwhcheck", Orders::yzwhCheck);
        server.post("/staff/list", Orders::staff);
        server.get("/schools", Orders::schools);
    }

    interface OrderRoute {
        Object handle(JSONObject order);
    }

    /**
     * Runs the route on the order named by sn (or id), for a signed-in user of its company or of a
     * company above it (companyLinks).
     */
    private static Object signed(Call call, OrderRoute route) {
        return signed(call, "sn", route);
    }

    /** The order named by the request's field key (ModifyNo names it by id; its sn is the remark). */
    private static Object signed(Call call, String key, OrderRoute route) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject order = order(call.store, call.param(key));
        if (order == null || !Business.subtree(call.store, user.getString("companyId")).contains(order.getString("companyId"))) {
            return Call.fail(404, "订单不存在");
        }
        return route.handle(order);
    }

    static JSONObject order(Store store, String snOrId) {
        JSONObject order = store.find("orders", "sn", snOrId);
        return order != null ? order : store.find("orders", "id", snOrId);
    }

    /**
     * OrderParams: the user's orders, 20 a page from page 1, newest first; type -1 all, -2 the
     * promotions (group buy, event, seckill); status -1 all; sn is a keyword in the sn or buyer.
     */
    private static Object list(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        int type = call.intParam("type", -1);
        int status = call.intParam("status", -1);
        String key = call.param("sn");
        List<JSONObject> found = call.store.where("orders", o -> Store.same(o.get("userId"), me)
                && (type == -1 || (type == -2 ? o.getIntValue("type") >= 1 && o.getIntValue("type") <= 3 : o.getIntValue("type") == type))
                && (status == -1 || o.getIntValue("status") == status)
                && (Products.empty(key) || o.getString("sn").contains(key) || o.getString("buyerName").contains(key)
                || o.getString("buyerPhone").contains(key)));
        found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createAt")).reversed());
        int size = Math.max(1, call.intParam("size", 20));
        int page = Math.max(1, call.intParam("page", 1));
        int from = Math.min(found.size(), (page - 1) * size);
        JSONObject result = new JSONObject();
        result.put("result", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        result.put("page", page);
        result.put("totalCount", found.size());
        JSONObject answer = Call.ok(null);
        answer.put("page", result);
        return answer;
    }

    private static Object remarks(JSONObject order) {
        JSONArray rows = new JSONArray();
        if (order.getString("closeReason") != null) {
            rows.add(with("content", order.getString("closeReason")));
        }
        return Call.ok(rows);
    }

    /** The steps the order went through (createDate in milliseconds). */
    private static Object process(JSONObject order) {
        JSONArray steps = new JSONArray();
        step(steps, order.getLongValue("createAt"), "下单");
        step(steps, order.getLongValue("payTime"), "支付");
        step(steps, order.getLongValue("sendTime"), "受理");
        step(steps, order.getLongValue("closeTime"), "关闭");
        return Call.ok(with("data", steps));
    }

    private static void step(JSONArray steps, long seconds, String name) {
        if (seconds > 0) {
            JSONObject step = new JSONObject();
            step.put("createDate", seconds * 1000);
            step.put("linkName", name);
            steps.add(step);
        }
    }

    /** The lowest price an unpaid order may take (-1: its price cannot be changed). */
    private static Object minimum(JSONObject order) {
        double min = order.getIntValue("status") != WAIT_PAY ? -1
                : order.containsKey("minPayMoney") ? order.getDoubleValue("minPayMoney") : order.getDoubleValue("sumPrice");
        return Call.ok(with("min_paymoney", min));
    }

    private static Object change(Call call, JSONObject order) {
        double price = call.body.getDoubleValue("price");
        double max = order.getDoubleValue("sumPrice") + order.getDoubleValue("shippingFee");
        if (order.getIntValue("status") != WAIT_PAY || price < ((JSONObject) minimum(order)).getJSONObject("result")
                .getDoubleValue("min_paymoney") || price > max) {
            return Call.fail(1, "价格超出可修改范围");
        }
        order.put("payMoney", price);
        order.put("realPayMoney", price);
        return Call.ok("修改成功");
    }

    private static Object remind(JSONObject order) {
        if (order.getIntValue("status") != WAIT_SEND) {
            return Call.fail(1, "该订单无需提醒发货");
        }
        order.put("remindAt", now());
        return Call.ok("已提醒发货");
    }

    /** OrderParams.Close: an unpaid order is closed; code is the reason shown as its remark. */
    private static Object close(Call call, JSONObject order) {
        if (order.getIntValue("status") != WAIT_PAY) {
            return Call.fail(1, "该订单当前不能关闭");
        }
        order.put("status", CLOSED);
        order.put("closeTime", now());
        order.put("closeReason", Products.empty(call.param("code")) ? "用户取消" : call.param("code"));
        return Call.ok("订单已关闭");
    }

    /** Ships a paid Huabei order: it is finished with the send time. */
    private static Object finish(JSONObject order) {
        int status = order.getIntValue("status");
        if (status != WAIT_SEND && status != SENDED) {
            return Call.fail(1, "该订单当前不能发货");
        }
        order.put("status", FINISHED);
        order.put("sendTime", now());
        return Call.ok("发货成功");
    }

    /** OrderParams.ModifyNo: the accept form (work order code, company, remark) of a waiting order. */
    private static Object accept(Call call, JSONObject order) {
        if (order.getIntValue("status") != WAIT_SEND) {
            return Call.fail(1, "该订单当前不能受理");
        }
        order.put("shippingCode", call.param("code"));
        order.put("logisticsComp", call.param("supplier"));
        order.put("acceptRemark", call.param("sn"));
        order.put("status", SENDED);
        order.put("sendTime", now());
        return Call.ok("受理成功");
    }

    /**
     * OrderParams (orderNo, payType): "cod" places the unpaid order for cash on delivery and "free"
     * a zero-price one (both wait to be sent); any other channel answers a payment charge, and the
     * order stays unpaid until a payment is made.
     */
    private static Object charge(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject order = order(call.store, call.param("orderNo"));
        if (order == null) {
            return Call.fail(404, "订单不存在");
        }
        if (order.getIntValue("status") != WAIT_PAY) {
            return Call.fail(30005, "该订单已处理");
        }
        String channel = call.param("payType");
        if ("cod".equals(channel) || "free".equals(channel)) {
            if ("free".equals(channel) && order.getDoubleValue("payMoney") > 0) {
                return Call.fail(1, "该订单需要支付");
            }
            order.put("status", WAIT_SEND);
            order.put("channel", channel);
            return Call.ok("");
        }
        JSONObject charge = new JSONObject();
        charge.put("id", "ch_" + call.store.newId());
        charge.put("order_no", order.getString("sn"));
        charge.put("channel", Products.empty(channel) ? "alipay" : channel);
        charge.put("amount", Math.round(order.getDoubleValue("payMoney") * 100));
        charge.put("paid", false);
        return Call.ok(charge.toJSONString());
    }

    /** A coupon cipher (couponCiphers) is usable (0) only for its own product; otherwise 1. */
    private static Object checkCoupon(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject cipher = call.store.find("couponCiphers", "cipher", call.param("code"));
        boolean usable = cipher != null && Store.same(cipher.get("useProductId"), call.param("productId"));
        return Call.ok(with("useStatus", usable ? 0 : 1));
    }

    /**
     * OrderParams.Calculate: the products' final price times the amount, less a usable coupon
     * cipher, plus their shipping; an installment product (type 5) gets the company's plans.
     */
    private static Object calculate(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONArray ids = call.body.getJSONArray("productIds");
        if (ids == null || ids.isEmpty() || call.store.find("products", "id", ids.get(0)) == null) {
            return Call.fail(404, "商品不存在");
        }
        JSONObject product = call.store.find("products", "id", ids.get(0));
        int amount = Math.max(1, call.intParam("amount", 1));
        double price = price(call.store, product, call.param("couponCode")) * amount;
        double shipping = product.getDoubleValue("shippingFee");
        JSONObject result = new JSONObject();
        result.put("orderPayMoney", round(price + shipping));
        result.put("orderShippingFee", shipping);
        JSONArray plans = new JSONArray();
        JSONObject terms = call.store.find("huabeiTerms", "companyId", user.getString("companyId"));
        if (product.getIntValue("type") == 5 && terms != null) {
            for (Object num : terms.getJSONArray("allowInstallmentNums")) {
                int n = Integer.parseInt(String.valueOf(num));
                JSONObject plan = new JSONObject();
                plan.put("installmentNum", n);
                plan.put("eachFee", round(price * rate(n) / n));
                plan.put("prinAndFee", round(price * (1 + rate(n)) / n));
                plans.add(plan);
            }
        }
        result.put("installmentInfos", plans);
        return Call.ok(result);
    }

    private static double price(Store store, JSONObject product, String couponCode) {
        double price = product.getDoubleValue("finalPrice");
        JSONObject cipher = Products.empty(couponCode) ? null : store.find("couponCiphers", "cipher", couponCode);
        if (cipher != null && Store.same(cipher.get("useProductId"), product.get("id"))) {
            price = cipher.getIntValue("type") == 0 ? Math.max(0, price - cipher.getDoubleValue("limitValue"))
                    : price * cipher.getDoubleValue("limitValue") / 100;
        }
        return price;
    }

    /** Huabei fee rate of an installment count. */
    private static double rate(int installments) {
        return installments >= 12 ? 0.075 : installments >= 6 ? 0.045 : installments >= 3 ? 0.023 : 0;
    }

    /** Money to the cent, as the stand-in answers it. */
    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /**
     * OrderParams.Settle / NewSettle / GroupBuy: a new unpaid order of the signed-in seller for the
     * product (the first of productIds, or productId); answers an OrderSettleModel.
     */
    private static Object settle(Call call, int type) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONArray ids = call.body.getJSONArray("productIds");
        String productId = ids != null && !ids.isEmpty() ? ids.getString(0) : call.param("productId");
        JSONObject product = call.store.find("products", "id", productId);
        if (product == null) {
            return Call.fail(404, "商品不存在");
        }
        if (Products.empty(call.param("buyerName")) || Products.empty(call.param("buyerPhone"))) {
            return Call.fail(1, "请填写收货人信息");
        }
        int amount = Math.max(1, call.intParam("amount", 1));
        double price = price(call.store, product, call.param("couponCode"));
        JSONObject order = newOrder(call, type, product.getString("companyId"));
        JSONObject line = new JSONObject();
        line.put("productId", product.getString("id"));
        line.put("productName", product.getString("name"));
        line.put("imagePath", "");
        line.put("amount", amount);
        line.put("price", product.getDoubleValue("price"));
        line.put("finalPrice", price);
        line.put("shippingFee", product.getDoubleValue("shippingFee"));
        line.put("sku", "");
        JSONArray lines = new JSONArray();
        lines.add(line);
        order.put("products", lines);
        order.put("classModel", product.getString("classModel"));
        order.put("buyerAddress", call.param("address"));
        order.put("sumAmount", amount);
        order.put("sumPrice", round(price * amount));
        order.put("shippingFee", product.getDoubleValue("shippingFee"));
        order.put("payMoney", round(price * amount + product.getDoubleValue("shippingFee")));
        order.put("realPayMoney", order.get("payMoney"));
        order.put("sumCommission", round(product.getDoubleValue("commission") * amount));
        order.put("invoiceType", call.intParam("invoiceType", 0));
        order.put("invoiceTitle", call.param("invoiceTitle"));
        order.put("message", call.param("message"));
        JSONArray params = call.body.getJSONArray("params");
        order.put("customParams", params == null ? new JSONArray() : params);
        JSONObject extra = call.body.getJSONObject("extra");
        if (extra != null) {
            order.put("extraInfo", extraInfo(call, extra));
        }
        call.store.insert("orders", order, null);
        int installments = call.intParam("payCategory", -1);
        JSONObject result = new JSONObject();
        result.put("orderSn", Long.parseLong(order.getString("sn")));
        result.put("masterOrderSn", installments > 0 ? Long.parseLong(order.getString("sn")) : 0);
        result.put("status", order.getIntValue("status"));
        return Call.ok(result);
    }

    /** An unpaid order of the signed-in seller, with a new sn and id, open for 30 minutes. */
    private static JSONObject newOrder(Call call, int type, String sourceCompanyId) {
        JSONObject user = call.user();
        long id = call.store.newId();
        JSONObject company = call.store.find("companys", "companyId", sourceCompanyId);
        JSONObject order = new JSONObject();
        order.put("id", "d" + id);
        order.put("sn", String.valueOf(2025121700000L + id));
        order.put("userId", user.getString("userid"));
        order.put("companyId", user.getString("companyId"));
        order.put("sourceCompanyId", sourceCompanyId);
        order.put("sourceCompanyName", company == null ? "" : company.getString("companyName"));
        order.put("type", type);
        order.put("status", WAIT_PAY);
        order.put("buyerName", call.param("buyerName"));
        order.put("buyerPhone", call.param("buyerPhone"));
        order.put("createAt", now());
        order.put("expireAt", now() + 30 * 60);
        order.put("traces", new JSONArray());
        return order;
    }

    /** SettleExtra: the identity and document tokens (upload tokens or URLs) of the buyer. */
    private static JSONObject extraInfo(Call call, JSONObject extra) {
        JSONObject info = new JSONObject();
        info.put("buyerRealName", extra.getString("real_name"));
        info.put("idCard", extra.getString("idCard"));
        info.put("cardType", extra.getString("cardType"));
        info.put("firstName", extra.getString("firstName"));
        info.put("secondName", extra.getString("secondName"));
        info.put("creditCode", extra.getString("creditCode"));
        info.put("idenPhotoFaceUrl", url(call, extra.getString("doc1_token")));
        info.put("idenPhotoBackUrl", url(call, extra.getString("doc2_token")));
        info.put("idenPhotoHandUrl", url(call, extra.getString("doc3_token")));
        info.put("bankcardPhotoUrl", url(call, extra.getString("doc4_token")));
        return info;
    }

    private static String url(Call call, String token) {
        return Products.empty(token) || token.startsWith("http") ? token : call.server.getUrl() + Files.PATH + token;
    }

    /** The group buy of a group-buy order (GroupBuyExtraModel). */
    private static Object groupBuy(JSONObject order) {
        JSONObject team = order.getJSONObject("team");
        return team == null ? Call.fail(404, "拼团不存在") : Call.ok(team);
    }

    /** OrderParams.Member: the members of the team, at most size. */
    private static Object members(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        for (JSONObject order : call.store.where("orders", o -> o.getJSONObject("team") != null)) {
            JSONObject team = order.getJSONObject("team");
            if (Store.same(team.get("teamId"), call.param("teamId"))) {
                JSONArray members = team.getJSONArray("members");
                int size = Math.min(members.size(), Math.max(0, call.intParam("size", members.size())));
                return Call.ok(new JSONArray(members.subList(0, size)));
            }
        }
        return Call.fail(404, "拼团不存在");
    }

    /** The installment counts the user's company allows (huabeiTerms). */
    private static Object huabeiTerms(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject terms = call.store.find("huabeiTerms", "companyId", user.getString("companyId"));
        return terms == null ? Call.fail(1, "该商户未开通花呗分期") : Call.ok(terms);
    }

    /**
     * OrderParams.Mix: of price, at most payCredit goes to Huabei in installmentNum installments
     * (with the fee of that count); the rest is paid in cash.
     */
    private static Object mix(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        double price = call.body.getDoubleValue("price");
        double credit = Math.min(call.body.getDoubleValue("payCredit"), price);
        int n = call.intParam("installmentNum", 0);
        if (price <= 0 || n <= 0) {
            return Call.fail(1, "计算参数有误");
        }
        JSONObject plan = new JSONObject();
        plan.put("installmentNum", n);
        plan.put("totalPrin", round(credit));
        plan.put("totalFee", round(credit * rate(n)));
        plan.put("prinAndFee", round(credit * (1 + rate(n)) / n));
        JSONObject result = new JSONObject();
        result.put("customMoney", round(price));
        result.put("cashPayMoney", round(price - credit));
        result.put("canUsePayCredit", round(credit));
        result.put("installmentInfo", plan);
        return Call.ok(result);
    }

    /**
     * OrderParams.Huabei: a new unpaid Huabei order (type 5) whose sub-orders are the Huabei part
     * and, when the credit does not cover the price, the cash difference; each is paid on its own.
     */
    private static Object huabeiSettle(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject info = call.body.getJSONObject("installmentInfo");
        if (info == null || info.getDoubleValue("price") <= 0 || Products.empty(call.param("buyerName"))) {
            return Call.fail(1, "订单信息不完整");
        }
        double price = info.getDoubleValue("price");
        double credit = Math.min(info.getDoubleValue("payCredit"), price);
        JSONObject order = newOrder(call, 5, user.getString("companyId"));
        String name = call.param("productName") + " " + call.param("productModel");
        JSONArray subs = new JSONArray();
        JSONArray lines = new JSONArray();
        subOrder(order, subs, lines, name, "花呗分期", credit);
        if (price - credit > 0) {
            subOrder(order, subs, lines, name, "现金差价", round(price - credit));
        }
        order.put("products", lines);
        order.put("buyerAddress", call.param("buyerAddress"));
        order.put("sumAmount", 1);
        order.put("sumPrice", price);
        order.put("payMoney", price);
        order.put("realPayMoney", 0);
        order.put("message", call.param("remark"));
        JSONArray params = new JSONArray();
        params.add(param("serialNo", "串码", call.param("serialNo")));
        params.add(param("installmentNum", "分期期数", info.getString("installmentNum")));
        order.put("customParams", params);
        call.store.insert("orders", order, null);
        JSONObject result = new JSONObject();
        result.put("orderId", order.getString("sn"));
        result.put("qrCode", "");
        result.put("subOrderInfos", subs);
        return Call.ok(result);
    }

    private static void subOrder(JSONObject order, JSONArray subs, JSONArray lines, String name, String subject, double money) {
        String no = order.getString("sn") + "0" + (subs.size() + 1);
        JSONObject sub = new JSONObject();
        sub.put("subOrderNo", no);
        sub.put("subject", subject);
        sub.put("payMoney", money);
        sub.put("qrCode", "");
        subs.add(sub);
        JSONObject line = new JSONObject();
        line.put("productName", name + "（" + subject + "）");
        line.put("imagePath", "");
        line.put("amount", 1);
        line.put("price", money);
        line.put("finalPrice", money);
        line.put("subOrderNo", no);
        line.put("subPayStatus", 0);
        lines.add(line);
    }

    private static JSONObject param(String code, String name, String value) {
        JSONObject param = new JSONObject();
        param.put("paramCode", code);
        param.put("paramName", name);
        param.put("paramValue", value);
        return param;
    }

    /**
     * OrderParams (admin): the orders of a company (companyId, else the user's), newest first,
     * offset rows created before lastTimeStamp (-1: from the newest); status -1 and type null all.
     */
    private static Object adminList(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        String companyId = Products.empty(call.param("companyId")) ? user.getString("companyId") : call.param("companyId");
        int status = call.intParam("status", -1);
        String type = call.param("type");
        long before = call.body.getLongValue("lastTimeStamp");
        List<JSONObject> found = call.store.where("orders", o -> Store.same(o.get("companyId"), companyId)
                && (status == -1 || o.getIntValue("status") == status)
                && (type == null || Store.same(o.get("type"), type))
                && (before <= 0 || o.getLongValue("createAt") < before));
        found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createAt")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject order : found.subList(0, Math.min(found.size(), Math.max(1, call.intParam("offset", 20))))) {
            JSONObject row = Store.copy(order);
            JSONObject company = call.store.find("companys", "companyId", order.get("companyId"));
            row.put("companyName", company == null ? "" : company.getString("companyName"));
            rows.add(row);
        }
        return Call.ok(rows);
    }

    /** OrderParams.Modify: writes the fields sent onto an order of the user's company or one below it. */
    private static Object adminModify(Call call) {
        JSONObject user = call.user();
        JSONObject order = user == null ? null : order(call.store, call.param("id"));
        if (order == null || !Business.subtree(call.store, user.getString("companyId")).contains(order.getString("companyId"))) {
            return user == null ? Call.fail(401, EXPIRED) : Call.fail(404, "订单不存在");
        }
        for (String field : new String[]{"buyerName", "buyerPhone", "invoiceType", "invoiceTitle"}) {
            if (call.body.containsKey(field)) {
                order.put(field, call.body.get(field));
            }
        }
        if (call.body.containsKey("buyerAddress")) {
            order.put("buyerAddress", call.param("buyerAddress"));
        }
        JSONObject info = order.getJSONObject("extraInfo");
        if (info == null) {
            info = new JSONObject();
            order.put("extraInfo", info);
        }
        String[][] docs = {{"realName", "buyerRealName"}, {"idCard", "idCard"}, {"doc1_token", "idenPhotoFaceUrl"},
                {"doc2_token", "idenPhotoBackUrl"}, {"doc3_token", "idenPhotoHandUrl"}, {"doc4_token", "bankcardPhotoUrl"}};
        for (String[] doc : docs) {
            if (call.body.containsKey(doc[0])) {
                info.put(doc[1], doc[0].startsWith("doc") ? url(call, call.param(doc[0])) : call.param(doc[0]));
            }
        }
        return Call.ok("修改成功");
    }

    /** OrderParams.Audit: sets the audit flow state of an order of the user's company or one below it. */
    private static Object audit(Call call) {
        JSONObject user = call.user();
        JSONObject order = user == null ? null : order(call.store, call.param("id"));
        if (order == null || !Business.subtree(call.store, user.getString("companyId")).contains(order.getString("companyId"))) {
            return user == null ? Call.fail(401, EXPIRED) : Call.fail(404, "订单不存在");
        }
        order.put("flowStatus", call.intParam("flowStatus", 0));
        return Call.ok("审核完成");
    }

    /**
     * PayParams(.Old): the payment code of an unpaid order or of one of its unpaid sub-orders.
     * unified answers PayOldQrCodeModel (trade_info), otherwise PayQrCodeModel.
     */
    private static Object payCode(Call call, boolean unified) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject order = order(call.store, call.param("orderNo"));
        String subNo = call.param("subOrderNo");
        JSONObject sub = order == null || Products.empty(subNo) ? null : subOrder(order, subNo);
        if (order == null || (!Products.empty(subNo) && sub == null)) {
            return Call.fail(404, "订单不存在");
        }
        if (sub != null ? sub.getIntValue("subPayStatus") != 0 : order.getIntValue("status") != WAIT_PAY) {
            return Call.fail(1, "该订单已支付");
        }
        String channel = Products.empty(call.param("channel")) ? "alipay_qr" : call.param("channel");
        JSONObject trade = new JSONObject();
        trade.put("createAt", now());
        trade.put("orderSn", order.getString("sn"));
        trade.put("qrCode", "stub-pay:" + channel + ":" + (sub != null ? subNo : order.getString("sn")));
        return Call.ok(unified ? with("trade_info", trade) : trade);
    }

    private static JSONObject subOrder(JSONObject order, String subNo) {
        JSONArray lines = order.getJSONArray("products");
        for (int i = 0; lines != null && i < lines.size(); i++) {
            if (Store.same(lines.getJSONObject(i).get("subOrderNo"), subNo)) {
                return lines.getJSONObject(i);
            }
        }
        return null;
    }

    /** PayParams.Query: the trade state of an order or sub-order (paid: TRADE_SUCCESS). */
    private static Object payQuery(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        String no = call.param("orderNo");
        JSONObject order = order(call.store, no);
        JSONObject sub = null;
        for (int i = 0; order == null && i < call.store.all("orders").size(); i++) {
            JSONObject o = call.store.all("orders").getJSONObject(i);
            if ((sub = subOrder(o, no)) != null) {
                order = o;
            }
        }
        if (order == null) {
            return Call.fail(404, "交易不存在");
        }
        boolean paid = sub != null ? sub.getIntValue("subPayStatus") == 1
                : order.getIntValue("status") != WAIT_PAY && order.getIntValue("status") != CLOSED;
        JSONObject result = new JSONObject();
        result.put("outTradeNo", no);
        result.put("totalAmount", String.valueOf(sub != null ? sub.getDoubleValue("price") : order.getDoubleValue("payMoney")));
        result.put("tradeStatus", paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
        return Call.ok(result);
    }

    /** IdenParams: the name must be the one the identity (cardNum) is registered under. */
    private static Object idenCheck(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject identity = call.store.find("identities", "idCard", call.param("cardNum"));
        JSONObject result = new JSONObject();
        boolean same = identity != null && Store.same(identity.get("name"), call.param("name"));
        result.put("result_code", same ? "0" : "1");
        result.put("result_msg", identity == null ? "核验结果：无此号" : same ? "一致" : "核验结果：姓名与证件号码不一致");
        return Call.ok(result);
    }

    /** IdenParams.Yzwh: how many phone numbers the identity already holds. */
    private static Object yzwhCheck(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject identity = call.store.find("identities", "idCard", call.param("certNum"));
        JSONArray phones = identity == null ? new JSONArray() : identity.getJSONArray("phones");
        JSONObject result = new JSONObject();
        result.put("result_code", "0");
        result.put("result_msg", "查询成功");
        result.put("count", String.valueOf(phones.size()));
        JSONArray list = new JSONArray();
        for (Object phone : phones) {
            list.add(with("phoneNum", phone));
        }
        result.put("phoneNumlist", list);
        return Call.ok(result);
    }

    /** ContactParams.Company: the company's staff (ContactModel). */
    private static Object staff(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        return Call.ok(with("staffs", call.store.where("staffs", s -> Store.same(s.get("companyId"), call.param("companyId")))));
    }

    /** Dev.getSchool: the schools of the city (cityCode), or all without one. */
    private static Object schools(Call call) {
        if (call.user() == null) {
            return Call.fail(401, EXPIRED);
        }
        String city = call.param("cityCode");
        return Call.ok(call.store.where("schools", s -> Products.empty(city) || Store.same(s.get("cityCode"), city)));
    }

    private static JSONArray array(JSONObject item, String key) {
        JSONArray list = item.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    private static JSONObject with(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
