package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/**
 * Customer (/customer/...): the signed-in user's customers, their remarks (work log), the user's
 * customer tags (targets) and a customer's orders (the `orders` rows of the user whose buyerPhone
 * is the customer's phone); Buddy (/buddy/list): the user's contacts; Address2 (GET /citys): the
 * cities of a province; and the outside AMap district service (GET restapi.amap.com
 * /v3/config/district) over a small district tree.
 */
final class Customers {

    private static final String EXPIRED = "登录已过期，请重新登录";

    private Customers() {
    }

    static void register(StubServer server) {
        server.post("/customer/list", Customers::list);
        server.post("/customer/detail", Customers::detail);
        server.post("/customer/create", Customers::create);
        server.post("/customer/modify", Customers::modify);
        server.post("/customer/delete", Customers::delete);
        server.post("/customer/order/list", Customers::orders);
        server.post("/customer/remark/add", Customers::addRemark);
        server.post("/customer/remark/delete", Customers::deleteRemark);
        server.post("/customer/target/list", Customers::targets);
        server.post("/customer/target/create", Customers::createTarget);
        server.post("/customer/target/delete", Customers::deleteTarget);
        server.post("/buddy/list", Customers::buddies);
        server.get("/citys", call -> Call.ok(cities(call)));
        server.outside("GET", "restapi.amap.com", "/v3/config/district", Customers::districts);
    }

    /**
     * CustomerParams: category "intention" (no orders) or "regular" (with orders), name/phone
     * contained, level and buyRating equal; sort 0 newest change first, 1 fewest orders first,
     * 2 most orders first. Answers a CustomerModel (its rows carry sumOrder).
     */
    private static Object list(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String category = call.param("category");
        String name = call.param("name");
        String phone = call.param("phone");
        String level = call.param("level");
        String buyRating = call.param("buyRating");
        JSONArray rows = new JSONArray();
        for (JSONObject customer : call.store.where("customers", c -> Store.same(c.get("userId"), me))) {
            JSONObject row = withOrderCount(call.store, customer);
            int orders = row.getIntValue("sumOrder");
            if (("intention".equals(category) && orders > 0) || ("regular".equals(category) && orders == 0)
                    || (!Products.empty(name) && !row.getString("name").contains(name))
                    || (!Products.empty(phone) && !row.getString("phone").contains(phone))
                    || (level != null && !Store.same(row.get("level"), level))
                    || (buyRating != null && !Store.same(row.get("buyRating"), buyRating))) {
                continue;
            }
            rows.add(row);
        }
        int sort = call.intParam("sort", 0);
        Comparator<Object> order = sort == 0
                ? Comparator.comparingLong(c -> -((JSONObject) c).getLongValue("lastUpdate"))
                : Comparator.comparingInt(c -> (sort == 2 ? -1 : 1) * ((JSONObject) c).getIntValue("sumOrder"));
        rows.sort(order);
        return Call.ok(rows);
    }

    /** CustomerParams.Id: the customer and its remarks (newest first, createAt in seconds). */
    private static Object detail(Call call) {
        JSONObject customer = own(call);
        if (customer == null) {
            return missing(call);
        }
        List<JSONObject> remarks = call.store.where("remarks", r -> Store.same(r.get("customerId"), customer.get("id")));
        remarks.sort(Comparator.comparingLong(r -> -r.getLongValue("createAt")));
        JSONObject result = new JSONObject();
        result.put("customer", withOrderCount(call.store, customer));
        result.put("workLogList", remarks);
        return Call.ok(result);
    }

    /** CustomerParams.CustomerInfo: a new customer of the user; a phone the user has already fails. */
    private static Object create(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String phone = call.param("phone");
        if (!call.store.where("customers", c -> Store.same(c.get("userId"), me) && Store.same(c.get("phone"), phone)).isEmpty()) {
            return Call.fail(1, "该联系电话的客户已存在");
        }
        JSONObject customer = new JSONObject();
        customer.put("userId", me);
        fill(customer, call.body);
        return Call.ok(call.store.insert("customers", customer, "id").getString("id"));
    }

    /** CustomerParams.CustomerInfo with id: the whole record is replaced by the one sent. */
    private static Object modify(Call call) {
        JSONObject customer = own(call);
        if (customer == null) {
            return missing(call);
        }
        fill(customer, call.body);
        return Call.ok(customer.getString("id"));
    }

    private static void fill(JSONObject customer, JSONObject info) {
        for (String key : new String[]{"name", "phone", "address", "email", "purpose", "target", "buyRating", "level"}) {
            customer.put(key, info.get(key));
        }
        customer.put("lastUpdate", System.currentTimeMillis());
    }

    /** CustomerParams.Id: removes the customer and its remarks. */
    private static Object delete(Call call) {
        JSONObject customer = own(call);
        if (customer == null) {
            return missing(call);
        }
        call.store.remove("customers", "id", customer.get("id"));
        call.store.remove("remarks", "customerId", customer.get("id"));
        return Call.ok(customer.getString("id"));
    }

    /** CustomerParams.OrderList: the user's orders whose buyer phone is the phone sent (CustomerOrderModel). */
    private static Object orders(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String phone = call.param("phone");
        JSONArray rows = new JSONArray();
        for (JSONObject order : call.store.where("orders", o -> Store.same(o.get("userId"), me) && Store.same(o.get("buyerPhone"), phone))) {
            JSONObject row = (JSONObject) order.clone();
            int amount = 0;
            JSONArray lines = order.getJSONArray("products");
            for (int i = 0; lines != null && i < lines.size(); i++) {
                amount += lines.getJSONObject(i).getIntValue("amount");
            }
            row.putIfAbsent("sumAmount", amount);
            rows.add(row);
        }
        return Call.ok(rows);
    }

    /** CustomerParams.Remark: a remark on one of the user's customers. */
    private static Object addRemark(Call call) {
        JSONObject customer = own(call);
        if (customer == null) {
            return missing(call);
        }
        JSONObject remark = new JSONObject();
        remark.put("customerId", customer.getString("id"));
        remark.put("content", call.param("remark"));
        remark.put("createAt", System.currentTimeMillis() / 1000);
        customer.put("lastUpdate", System.currentTimeMillis());
        return Call.ok(call.store.insert("remarks", remark, "id").getString("id"));
    }

    private static Object deleteRemark(Call call) {
        JSONObject customer = own(call);
        if (customer == null) {
            return missing(call);
        }
        String id = call.param("id");
        boolean removed = call.store.all("remarks").removeIf(r -> Store.same(((JSONObject) r).get("id"), id)
                && Store.same(((JSONObject) r).get("customerId"), customer.get("id")));
        return removed ? Call.ok(id) : Call.fail(404, "备注不存在");
    }

    /** The user's tags (TargetModel). */
    private static Object targets(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        return Call.ok(call.store.where("targets", t -> Store.same(t.get("userId"), me)));
    }

    /** CustomerParams.Target: a new tag of the user; a name the user has already fails. */
    private static Object createTarget(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String name = call.param("name");
        if (!call.store.where("targets", t -> Store.same(t.get("userId"), me) && Store.same(t.get("name"), name)).isEmpty()) {
            return Call.fail(1, "标签已存在");
        }
        JSONObject target = new JSONObject();
        target.put("userId", me);
        target.put("name", name);
        return Call.ok(call.store.insert("targets", target, "id").getString("id"));
    }

    private static Object deleteTarget(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String id = call.param("id");
        boolean removed = call.store.all("targets").removeIf(t -> Store.same(((JSONObject) t).get("id"), id)
                && Store.same(((JSONObject) t).get("userId"), me));
        return removed ? Call.ok(id) : Call.fail(404, "标签不存在");
    }

    /** BuddyParams.BuddyList: the user's contacts (users), keyword in name or phone, as BuddyModel rows. */
    private static Object buddies(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        String keyword = call.param("keyword");
        JSONArray rows = new JSONArray();
        for (JSONObject link : call.store.where("buddies", b -> Store.same(b.get("userId"), me))) {
            JSONObject user = call.store.find("users", "userid", link.get("buddyId"));
            if (user != null && (Products.empty(keyword) || user.getString("name").contains(keyword)
                    || user.getString("phone").contains(keyword))) {
                // publicUser drops the password from the object it is given: give it a copy
                JSONObject row = Account.publicUser(call.store, (JSONObject) user.clone());
                row.put("id", user.getString("userid"));
                row.put("isFriend", "1");
                // BuddyModel has bankCard as text; a contact's cards are not shown
                row.remove("bankCard");
                rows.add(row);
            }
        }
        return Call.ok(rows);
    }

    /** Address2: the cities whose parent is cid (Address2Model.result.citys). */
    private static JSONObject cities(Call call) {
        JSONObject result = new JSONObject();
        result.put("citys", call.store.where("citys", c -> Store.same(c.get("cid"), call.param("cid"))));
        return result;
    }

    /**
     * AMap's district query: the region named by keywords (the country for none) with
     * `subdistrict` levels below it, in AMap's answer shape (status "1", districts).
     */
    private static Object districts(Call call) {
        String keywords = call.param("keywords");
        JSONObject root = call.store.all("districts").getJSONObject(0);
        JSONObject found = Products.empty(keywords) ? root : findRegion(root, keywords);
        JSONObject answer = new JSONObject();
        answer.put("status", "1");
        answer.put("info", "OK");
        JSONArray districts = new JSONArray();
        if (found != null) {
            districts.add(cut(found, call.intParam("subdistrict", 0)));
        }
        answer.put("count", String.valueOf(districts.size()));
        answer.put("districts", districts);
        return answer;
    }

    private static JSONObject findRegion(JSONObject region, String name) {
        if (name.equals(region.getString("name"))) {
            return region;
        }
        JSONArray children = region.getJSONArray("districts");
        for (int i = 0; children != null && i < children.size(); i++) {
            JSONObject found = findRegion(children.getJSONObject(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A copy of the region with `levels` levels of sub-regions below it. */
    private static JSONObject cut(JSONObject region, int levels) {
        JSONObject copy = new JSONObject();
        copy.put("name", region.getString("name"));
        JSONArray children = new JSONArray();
        JSONArray all = region.getJSONArray("districts");
        for (int i = 0; levels > 0 && all != null && i < all.size(); i++) {
            children.add(cut(all.getJSONObject(i), levels - 1));
        }
        copy.put("districts", children);
        return copy;
    }

    /** The signed-in user's customer named by the call's id (or customerId), or null. */
    private static JSONObject own(Call call) {
        String me = call.userId();
        String id = call.param("customerId") != null ? call.param("customerId") : call.param("id");
        JSONObject customer = call.store.find("customers", "id", id);
        return me != null && customer != null && Store.same(customer.get("userId"), me) ? customer : null;
    }

    private static Object missing(Call call) {
        return call.userId() == null ? Call.fail(401, EXPIRED) : Call.fail(404, "客户不存在");
    }

    /** A copy of the customer with sumOrder, the number of the owner's orders to its phone. */
    private static JSONObject withOrderCount(Store store, JSONObject customer) {
        JSONObject row = (JSONObject) customer.clone();
        row.put("sumOrder", store.where("orders", o -> Store.same(o.get("userId"), customer.get("userId"))
                && Store.same(o.get("buyerPhone"), customer.get("phone"))).size());
        return row;
    }
}
