package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * Stand-in for two outside HTTPS services the app calls (reached through the stand-in's HTTPS
 * proxy, see Tunnel), not the real ones:
 * - ZjAuth identity verification (POST https://service.example/cloudsale/mobile/api/mono, the body's
 *   "method" naming the call, see PostTest): apply opens a check and answers its number (bizNo);
 *   idCardRec reads the card's fields from a QR code on the photo (text recognition can't be
 *   rebuilt here: the QR carries the printed fields as JSON, e.g. {"name":..,"idNo":..,"address":..}
 *   on the face side, {"authority":..,"validDate":..} on the emblem side); upload keeps a photo;
 *   compare checks the last uploaded photo against the fields read for the same check.
 *   Answers are {code, msg, data}, code "0" for success.
 * - usage reports (GET https://report.example/.../insert/{creatorId}/{action}?...): each report is
 *   kept in the collection "reports" (action, creatorId and the query's fields).
 */
final class Outside {

    private static final String ZJ_AUTH = "/cloudsale/mobile/api/mono";
    private static final String REPORTS = "/cloudsale/mobile/report-system/api/logs/cn_zj189_cloudsale/insert/";

    private Outside() {
    }

    static void register(StubServer server) {
        server.outside("POST", "service.example", ZJ_AUTH, Outside::zjAuth);
        server.outside("GET", "report.example", REPORTS, Outside::report);
    }

    private static Object zjAuth(Call call) {
        String method = call.param("method");
        if ("apply".equals(method)) {
            String phone = call.param("phone");
            if (phone == null || phone.isEmpty()) {
                return answer("1", "手机号不能为空", null);
            }
            JSONObject check = new JSONObject();
            check.put("phone", phone);
            check.put("name", call.param("name"));
            check.put("idNo", call.param("idNo"));
            check.put("card", new JSONObject());
            call.store.insert("zjAuthChecks", check, "id");
            JSONObject data = new JSONObject();
            data.put("id", check.getString("id"));
            return answer("0", "成功", data);
        }
        JSONObject check = call.store.find("zjAuthChecks", "id", call.param("bizNo"));
        if (check == null) {
            return answer("1", "认证申请不存在，请重新申请", null);
        }
        if ("idCardRec".equals(method)) {
            JSONObject card = readCard(call.param("image"));
            if (card == null) {
                return answer("1", "未能识别身份证，请重新拍摄", null);
            }
            check.getJSONObject("card").putAll(card);
            JSONObject data = new JSONObject();
            data.put("imgType", card.containsKey("idNo") ? 1 : 2);
            data.put("realName", card.getString("name"));
            data.put("idCode", card.getString("idNo"));
            return answer("0", "成功", data);
        }
        if ("upload".equals(method)) {
            if (call.param("image") == null || call.param("image").isEmpty()) {
                return answer("1", "请上传照片", null);
            }
            check.put("photo", call.param("image"));
            return answer("0", "成功", null);
        }
        if ("compare".equals(method)) {
            JSONObject photo = readCard(check.getString("photo"));
            if (photo == null) {
                return answer("1", "照片中未找到身份证，请重新上传", null);
            }
            JSONObject card = check.getJSONObject("card");
            for (String field : photo.keySet()) {
                if (!Store.same(photo.get(field), card.get(field))) {
                    return answer("1", "照片与识别的身份证信息不一致", null);
                }
            }
            return answer("0", "成功", null);
        }
        return answer("1", "不支持的方法：" + method, null);
    }

    /** The card fields of the QR code on a Base64 photo, or null when it has none. */
    private static JSONObject readCard(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (image == null) {
                return null;
            }
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
            String text = new QRCodeReader().decode(bitmap,
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            return text.trim().startsWith("{") ? JSON.parseObject(text) : null;
        } catch (IOException | IllegalArgumentException | ReaderException | JSONException e) {
            return null;
        }
    }

    private static JSONObject answer(String code, String msg, JSONObject data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** Keeps a report: the user and action from the path, the rest from the query. */
    private static Object report(Call call) {
        String[] ids = call.path.substring(call.path.indexOf(REPORTS) + REPORTS.length()).split("/");
        if (ids.length != 2 || ids[0].isEmpty() || ids[1].isEmpty()) {
            return Call.fail(400, "缺少用户或操作");
        }
        JSONObject report = new JSONObject();
        report.putAll(call.query);
        report.put("creatorId", ids[0]);
        report.put("action", ids[1]);
        report.put("createAt", System.currentTimeMillis());
        return Call.ok(Store.copy(call.store.insert("reports", report, "id")));
    }
}
