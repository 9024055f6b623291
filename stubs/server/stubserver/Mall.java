/*
 * Registers stub handlers for the promotion, award, counter and product-confirmation endpoints,
 * which answer from rows in the in-memory store filtered by the signed-in user's id or company;
 * most of them fail with 401 when no user is signed in.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Promotion (/promotion/...: events, group buys, seckill sessions and their products), Award
 * (/award/list), Counter (/counter/...: the signed-in user's counters and their products) and
 * ConfirmOrder (/shared/product/detail, /product/spec2): the mall, promotions and counters.
 */
final class Mall {

    private Mall() {
    }

    static void register(StubServer server) {
        server.post("/promotion/event/list", call -> signedIn(call, Call.ok(promoted(call, "events"))));
        server.post("/promotion/groupbuy/list", call -> signedIn(call, Call.ok(groupBuys(call))));
        server.post("/promotion/groupbuy/cross/list", call -> signedIn(call, Call.ok(groupBuys(call))));
        server.post("/promotion/seckill/list", call -> signedIn(call, Call.ok(promoted(call, "seckills"))));
        server.post("/promotion/seckill/product", Mall::seckillProducts);
        server.post("/award/list", Mall::awards);
        server.post("/counter/list", Mall::counters);
        server.post("/counter/detail", Mall::counterDetail);
        server.post("/counter/update", Mall::counterUpdate);
        server.post("/counter/reset", Mall::counterReset);
        server.post("/counter/product/add", call -> counterItem(call, true));
        server.post("/counter/product/remove", call -> counterItem(call, false));
        server.post("/shared/product/detail", Mall::productDetail);
        server.post("/product/spec2", Mall::productSpec);
    }

    private static Object signedIn(Call call, Object answer) {
        return call.user() == null ? Call.fail(401, "登录已过期，请重新登录") : answer;
    }

    /**
     * The rows of a promotion collection for the request's source: the user's own company (source
     * null), or other companies' rows open to all ("transboundary").
     */
    private static List<JSONObject> promoted(Call call, String collection) {
        JSONObject user = call.user();
        if (user == null) {
            return null;
        }
        boolean cross = "transboundary".equals(call.param("source"));
        return call.store.where(collection, row -> {
            boolean own = Store.same(row.get("companyId"), user.get("companyId"));
            return cross ? !own && row.getIntValue("isTransboundary") == 1 : own;
        });
    }

    /** GroupbuyModel.ResultBean: the group buys (masters) of the source and their products. */
    private static JSONObject groupBuys(Call call) {
        List<JSONObject> masters = promoted(call, "groupbuys");
        if (masters == null) {
            return null;
        }
        JSONArray details = new JSONArray();
        for (JSONObject master : masters) {
            details.addAll(call.store.where("groupbuyItems", item -> Store.same(item.get("masterId"), master.get("id"))));
        }
        JSONObject result = new JSONObject();
        result.put("groupbuyMasterList", masters);
        result.put("groupbuyDetailList", details);
        return result;
    }

    /**
     * SeckillProductModel: one session and its products, each with its status as of now: 0 not
     * started, 1 on sale, 2 ended, 3 sold out (no stock left).
     */
    private static Object seckillProducts(Call call) {
        if (call.user() == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        JSONObject session = call.store.find("seckills", "id", call.param("id"));
        if (session == null) {
            return Call.fail(404, "秒杀场次不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        JSONArray products = new JSONArray();
        for (JSONObject item : call.store.where("seckillItems", i -> Store.same(i.get("sessionId"), session.get("id")))) {
            JSONObject row = Store.copy(item);
            row.put("seckillStatus", item.getIntValue("seckillStock") <= 0 ? 3
                    : now < item.getLongValue("startTime") ? 0 : now > item.getLongValue("endTime") ? 2 : 1);
            products.add(row);
        }
        JSONObject result = new JSONObject();
        result.put("seckillMaster", session);
        result.put("seckillProductList", products);
        return Call.ok(result);
    }

    /**
     * AwardParams.AwardList: the awards of the source, newest first, older than lastTimeStamp
     * (-1: from the newest), at most offset of them; answers an AwardModel.
     */
    private static Object awards(Call call) {
        List<JSONObject> awards = promoted(call, "awards");
        if (awards == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        long before = call.body.getLongValue("lastTimeStamp");
        awards.removeIf(a -> before >= 0 && a.getLongValue("createAt") >= before);
        awards.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("createAt")).reversed());
        JSONObject result = new JSONObject();
        result.put("awards", new ArrayList<>(awards.subList(0, Math.min(awards.size(), Math.max(0, call.intParam("offset", 20))))));
        return Call.ok(result);
    }

    /** CounterModel: the signed-in user's counters with their products. */
    private static Object counters(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        JSONArray favorites = new JSONArray();
        for (JSONObject counter : call.store.where("counters", c -> Store.same(c.get("userId"), me))) {
            JSONObject row = Store.copy(counter);
            row.remove("itemIds");
            row.put("items", items(call.store, counter));
            favorites.add(row);
        }
        JSONObject result = new JSONObject();
        result.put("favorites", favorites);
        return Call.ok(result);
    }

    /** CounterParams.Detail: one counter of the signed-in user, as a CounterDetailModel. */
    private static Object counterDetail(Call call) {
        JSONObject counter = ownCounter(call);
        if (counter == null) {
            return Call.fail(404, "柜台不存在");
        }
        JSONObject result = new JSONObject();
        result.put("storageName", counter.getString("favName"));
        result.put("descr", counter.getString("descr"));
        result.put("bgImage", counter.getString("bgImage"));
        result.put("logoImage", counter.getString("logoImage"));
        result.put("items", items(call.store, counter));
        return Call.ok(result);
    }

    /** CounterParams.Update: sets the name, description and the uploaded background or logo. */
    private static Object counterUpdate(Call call) {
        JSONObject counter = ownCounter(call);
        if (counter == null) {
            return Call.fail(404, "柜台不存在");
        }
        if (call.param("name") != null) {
            counter.put("favName", call.param("name"));
        }
        if (call.param("descr") != null) {
            counter.put("descr", call.param("descr"));
        }
        if (call.param("background") != null) {
            counter.put("bgImage", call.server.getUrl() + Files.PATH + call.param("background"));
        }
        if (call.param("image") != null) {
            counter.put("logoImage", call.server.getUrl() + Files.PATH + call.param("image"));
        }
        return Call.ok("");
    }

    /** CounterParams.Reset: the counter keeps exactly the listed products, in that order. */
    private static Object counterReset(Call call) {
        JSONObject counter = ownCounter(call);
        if (counter == null) {
            return Call.fail(404, "柜台不存在");
        }
        JSONArray ids = new JSONArray();
        JSONArray asked = call.body.getJSONArray("itemIds");
        for (int i = 0; asked != null && i < asked.size(); i++) {
            if (call.store.find("products", "id", asked.get(i)) != null && !ids.contains(asked.getString(i))) {
                ids.add(asked.getString(i));
            }
        }
        counter.put("itemIds", ids);
        return Call.ok("");
    }

    /** CounterParams.Add / Remove: puts the product on, or takes it off, the listed counters. */
    private static Object counterItem(Call call, boolean add) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        String productId = call.param("productId");
        if (call.store.find("products", "id", productId) == null) {
            return Call.fail(404, "商品不存在");
        }
        JSONArray favIds = call.body.getJSONArray("favIds");
        for (int i = 0; favIds != null && i < favIds.size(); i++) {
            JSONObject counter = call.store.find("counters", "favId", favIds.get(i));
            if (counter != null && Store.same(counter.get("userId"), me)) {
                JSONArray ids = counter.getJSONArray("itemIds");
                ids.remove(productId);
                if (add) {
                    ids.add(productId);
                }
            }
        }
        return Call.ok("");
    }

    private static JSONObject ownCounter(Call call) {
        JSONObject counter = call.store.find("counters", "favId", call.param("favId"));
        return counter != null && Store.same(counter.get("userId"), call.userId()) ? counter : null;
    }

    /** The counter's products as CounterModel.ItemBean rows. */
    private static JSONArray items(Store store, JSONObject counter) {
        JSONArray items = new JSONArray();
        JSONArray ids = counter.getJSONArray("itemIds");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject product = store.find("products", "id", ids.get(i));
            if (product != null) {
                JSONArray images = product.getJSONArray("imagePath");
                JSONObject item = new JSONObject();
                item.put("itemId", product.getString("id"));
                item.put("itemName", product.getString("name"));
                item.put("imagePath", images == null || images.isEmpty() ? "" : images.getString(0));
                item.put("adImage", product.getString("adImage"));
                item.put("finalPrice", product.getDoubleValue("finalPrice"));
                item.put("classModel", product.getString("classModel"));
                item.put("productType", product.getString("productType"));
                item.put("isTransboundary", product.getIntValue("isTransboundary"));
                items.add(item);
            }
        }
        return items;
    }

    /** ConfirmOrderParams.Detail: the product to confirm an order for. */
    private static Object productDetail(Call call) {
        JSONObject product = call.store.find("products", "id", call.param("productId"));
        return product == null ? Call.fail(404, "商品不存在") : Call.ok(product);
    }

    /** ConfirmOrderParams.Spec: price and stock of the product for the chosen spec values. */
    private static Object productSpec(Call call) {
        JSONObject product = call.store.find("products", "id", call.param("productId"));
        if (product == null) {
            return Call.fail(404, "商品不存在");
        }
        JSONObject result = new JSONObject();
        result.put("productId", product.getString("id"));
        result.put("specArray", call.body.getJSONArray("specArray"));
        result.put("finalPrice", product.getDoubleValue("finalPrice"));
        result.put("stock", product.getIntValue("stock"));
        return Call.ok(result);
    }
}
