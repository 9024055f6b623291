/*
 * Answers the product and picture routes from the shared store, with each path bound to a handler
 * in register. The list handler filters the "products" collection by source, class, class-code
 * prefix, name, brand, type and recommendation, sorts the matches with a comparator chosen from
 * sorttype, and returns one page with its counts. The other handlers look up single products or
 * class lists by id. Picture upload hands the request to Files.upload and uses the last path
 * segment of the returned URL as the token.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Product (/product/..., /follow/product/...) and Picture (/picture/upload). */
final class Products {

    private Products() {
    }

    static void register(StubServer server) {
        server.post("/product/list", Products::list);
        server.post("/product/mainclass/list", call -> Call.ok(call.store.all("mainClasses")));
        server.post("/product/class/list", Products::classes);
        server.get("/product/brands", call -> Call.ok(call.store.all("brands")));
        server.get("/product/packages", call -> Call.ok(call.store.all("packages")));
        server.post("/product/param", Products::params);
        server.post("/follow/product/stock", Products::stock);
        server.post("/follow/product/query", Products::query);
        server.post("/picture/upload", Products::upload);
    }

    /**
     * ProductParams: the company's own products (source null), other companies' products open to
     * all (source "transboundary") or both ("all"); filtered by class, main class code, name, brand,
     * type and recommendation; sorted by sorttype (ProductParams.SortType's ordinal); paged.
     */
    private static Object list(Call call) {
        String source = call.param("source");
        String companyId = call.param("companyId");
        String classId = call.param("classId");
        String classCode = call.param("classCode");
        String name = call.param("name");
        String brandId = call.param("brandId");
        int type = call.intParam("type", 0);
        boolean recommended = call.intParam("isRecommend", 0) == 1;
        List<JSONObject> found = call.store.where("products", p -> {
            boolean open = p.getIntValue("isTransboundary") == 1;
            boolean own = Store.same(p.get("companyId"), companyId);
            boolean bySource = "transboundary".equals(source) ? open && !own
                    : "all".equals(source) ? own || open : own;
            return bySource
                    && (empty(classId) || Store.same(p.get("classId"), classId))
                    && (empty(classCode) || String.valueOf(p.get("classCode")).startsWith(classCode))
                    && (empty(name) || p.getString("name").contains(name))
                    && (empty(brandId) || Store.same(p.get("brandId"), brandId))
                    && (type == 0 || p.getIntValue("type") == type)
                    && (!recommended || p.getIntValue("isRecommend") == 1);
        });
        found.sort(order(call.intParam("sorttype", 0)));
        int size = Math.max(1, call.intParam("size", 30));
        int page = Math.max(1, call.intParam("page", 1));
        JSONObject result = new JSONObject();
        int from = Math.min(found.size(), (page - 1) * size);
        result.put("result", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        result.put("page", page);
        result.put("size", size);
        result.put("totalCount", found.size());
        result.put("totalPage", (found.size() + size - 1) / size);
        result.put("nextPage", page * size < found.size() ? page + 1 : page);
        return Call.ok(result);
    }

    private static Comparator<JSONObject> order(int sortType) {
        switch (sortType) {
            case 1:
                return Comparator.comparingDouble(p -> p.getDoubleValue("finalPrice"));
            case 2:
                return Comparator.comparingDouble((JSONObject p) -> p.getDoubleValue("finalPrice")).reversed();
            case 3:
                return Comparator.comparingInt((JSONObject p) -> p.getIntValue("sales")).reversed();
            case 4:
                return Comparator.comparingDouble(p -> p.getDoubleValue("commission"));
            case 5:
                return Comparator.comparingDouble((JSONObject p) -> p.getDoubleValue("commission")).reversed();
            case 6:
                return Comparator.comparingLong((JSONObject p) -> p.getLongValue("createAt")).reversed();
            default:
                return Comparator.comparing(p -> p.getString("id"));
        }
    }

    /** ProductParams.ProductClass: the company's classes, or the platform's for "platform". */
    private static Object classes(Call call) {
        String companyId = call.param("companyId");
        String owner = companyId != null ? companyId : call.user() == null ? null : call.user().getString("companyId");
        JSONObject result = new JSONObject();
        result.put("classes", call.store.where("classes", c -> Store.same(c.get("companyId"), owner)));
        return Call.ok(result);
    }

    /** ProductParams.ProductId: the product's own parameters (a list of ParamModel). */
    private static Object params(Call call) {
        JSONObject product = call.store.find("products", "id", call.param("productId"));
        return product == null ? Call.fail(404, "商品不存在") : Call.ok(product.getJSONArray("params"));
    }

    private static Object stock(Call call) {
        JSONObject product = call.store.find("products", "id", call.param("productId"));
        return product == null ? Call.fail(404, "商品不存在") : Call.ok(product.getIntValue("stock"));
    }

    /** ProductParams.QueryProduct: the listed products, in the shape of CustomerIntentionProductModel. */
    private static Object query(Call call) {
        JSONArray ids = call.body.getJSONArray("productIds");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject product = call.store.find("products", "id", ids.get(i));
            if (product != null) {
                JSONObject row = Store.copy(product);
                JSONArray images = product.getJSONArray("imagePath");
                row.put("imagePaths", images);
                row.put("imagePath", images == null || images.isEmpty() ? "" : images.getString(0));
                rows.add(row);
            }
        }
        return Call.ok(rows);
    }

    /** A multipart image: kept and served back; the answer carries its URL and a token for it. */
    private static Object upload(Call call) {
        String url = Files.upload(call);
        if (url == null) {
            return Call.fail(1, "没有收到图片");
        }
        JSONObject result = new JSONObject();
        result.put("imageUrl", url);
        result.put("token", url.substring(url.lastIndexOf('/') + 1));
        return Call.ok(result);
    }

    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
