package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Poster (/ad/list), SalesBizCard (/salesbizcard/...), Share (/statistics/action): posters and
 * business cards; and the outside short-link service (http://v7.ink/api/s/gen) the poster and QR
 * screens shorten their links with.
 */
final class Posters {

    /** The card items whose display can be switched (SalesBizCardParams.Setting itemKey). */
    private static final List<String> ITEMS = Arrays.asList("salesPhone", "position", "email", "workTime", "tags");

    private Posters() {
    }

    static void register(StubServer server) {
        server.post("/ad/list", Posters::ads);
        server.post("/salesbizcard/detail", Posters::detail);
        server.post("/salesbizcard/edit", Posters::edit);
        server.post("/salesbizcard/setting", Posters::setting);
        server.post("/salesbizcard/product/pick", Posters::pick);
        server.post("/statistics/action", Posters::share);
        server.outside("POST", "v7.ink", "/api/s/gen", Posters::shortLink);
        server.get("/weixin/app/qrcode/create", Posters::miniProgramCode);
    }

    /** PosterParams: the ads of a type, newest first, older than lastTimeStamp (when > 0), at most offset of them. */
    private static Object ads(Call call) {
        if (call.user() == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        int type = call.intParam("type", -1);
        long before = call.intParam("lastTimeStamp", -1);
        List<JSONObject> found = call.store.where("ads", ad -> ad.getIntValue("type") == type
                && (before <= 0 || ad.getLongValue("createAt") < before));
        found.sort((a, b) -> Long.compare(b.getLongValue("createAt"), a.getLongValue("createAt")));
        int limit = Math.max(0, call.intParam("offset", 20));
        return Call.ok(found.subList(0, Math.min(limit, found.size())));
    }

    /** SalesBizCardParams.Detail: the card of salesId (an empty one, all items shown, until its owner saves one). */
    private static Object detail(Call call) {
        if (call.user() == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        String salesId = call.param("salesId");
        if (call.store.find("users", "userid", salesId) == null) {
            return Call.fail(404, "名片不存在");
        }
        JSONObject card = call.store.find("bizCards", "salesId", salesId);
        return Call.ok(card != null ? card : newCard(salesId));
    }

    /** SalesBizCardParams.Edit: saves the signed-in user's card fields. */
    private static Object edit(Call call) {
        if (call.user() == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        JSONObject card = myCard(call);
        for (String key : new String[]{"salesPhone", "salesName", "email", "position", "workTime", "bgImage", "portrait", "tags"}) {
            if (call.body.containsKey(key)) {
                card.put(key, call.body.get(key));
            }
        }
        return Call.ok("");
    }

    /** SalesBizCardParams.Setting: shows or hides one item of the signed-in user's card. */
    private static Object setting(Call call) {
        if (call.user() == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        String key = call.param("itemKey");
        if (!ITEMS.contains(key)) {
            return Call.fail(400, "未知的显示项");
        }
        JSONArray settings = myCard(call).getJSONArray("viewSettings");
        for (int i = 0; i < settings.size(); i++) {
            if (key.equals(settings.getJSONObject(i).getString("itemKey"))) {
                settings.getJSONObject(i).put("display", call.body.getBooleanValue("display"));
            }
        }
        return Call.ok("");
    }

    /** SalesBizCardParams.Pick: keeps the chosen products as a collection of the signed-in user. */
    private static Object pick(Call call) {
        if (call.user() == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        JSONArray ids = call.body.getJSONArray("productIds");
        if (ids == null || ids.isEmpty()) {
            return Call.fail(400, "请选择商品");
        }
        for (int i = 0; i < ids.size(); i++) {
            if (call.store.find("products", "id", ids.getString(i)) == null) {
                return Call.fail(404, "商品不存在");
            }
        }
        JSONObject collection = new JSONObject();
        collection.put("salesId", call.userId());
        collection.put("productIds", ids);
        call.store.insert("bizCardCollections", collection, "collectionId");
        JSONObject result = new JSONObject();
        result.put("collectionId", collection.getString("collectionId"));
        return Call.ok(result);
    }

    /** ShareRecordModel: records a share action of the signed-in user. */
    private static Object share(Call call) {
        if (call.user() == null) {
            return Call.fail(401, "登录已过期，请重新登录");
        }
        JSONObject action = Store.copy(call.body);
        action.put("userId", call.userId());
        call.store.insert("shareActions", action, "id");
        return Call.ok("");
    }

    /** ShortLinkParams: the short link of url (the same one for the same url); answers {code, data: {url}}. */
    private static Object shortLink(Call call) {
        String url = call.param("url");
        JSONObject answer = new JSONObject();
        if (url == null || url.isEmpty()) {
            answer.put("code", 1);
            return answer;
        }
        JSONObject link = call.store.find("shortLinks", "url", url);
        if (link == null) {
            link = new JSONObject();
            link.put("url", url);
            call.store.insert("shortLinks", link, "code");
        }
        JSONObject data = new JSONObject();
        data.put("url", "v7.ink/" + link.getString("code"));
        answer.put("code", 0);
        answer.put("data", data);
        return answer;
    }

    /** The mini-program code of a page (path): a PNG of a QR code that carries the page path. */
    private static Object miniProgramCode(Call call) {
        String path = call.param("path");
        if (path == null || path.isEmpty()) {
            return Call.fail(400, "缺少页面路径");
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(path, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            return Call.fail(500, String.valueOf(e));
        }
    }

    /** The signed-in user's stored card, made (and stored) when they have none yet. */
    private static JSONObject myCard(Call call) {
        JSONObject card = call.store.find("bizCards", "salesId", call.userId());
        return card != null ? card : call.store.insert("bizCards", newCard(call.userId()), null);
    }

    private static JSONObject newCard(String salesId) {
        JSONObject card = new JSONObject();
        card.put("salesId", salesId);
        card.put("tags", new JSONArray());
        JSONArray settings = new JSONArray();
        for (String key : ITEMS) {
            JSONObject setting = new JSONObject();
            setting.put("itemKey", key);
            setting.put("display", true);
            settings.add(setting);
        }
        card.put("viewSettings", settings);
        return card;
    }
}
