package cn.zj189.cloudsale.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Bodies of the ZjAuth real-name API. All calls go to one address, so each body names its
 * operation in "method": apply opens a check and answers its bizNo, upload sends the hand-held
 * photo, idCardRec reads one side of the ID card, compare compares the photo with the ID.
 */
public class PostTest {

    public static Map<String, Object> applyData(String name, String idNo, String phone) {
        Map<String, Object> body = create("apply");
        body.put("name", name);
        body.put("idNo", idNo);
        body.put("phone", phone);
        return body;
    }

    public static Map<String, Object> uploadData(String bizNo, String image) {
        Map<String, Object> body = create("upload");
        body.put("bizNo", bizNo);
        body.put("image", image);
        return body;
    }

    /**
     * side names the card side of the image (front or back).
     */
    public static Map<String, Object> idCardRecData(String side, String image, String bizNo) {
        Map<String, Object> body = create("idCardRec");
        body.put("side", side);
        body.put("image", image);
        body.put("bizNo", bizNo);
        return body;
    }

    public static Map<String, Object> compareData(String bizNo) {
        Map<String, Object> body = create("compare");
        body.put("bizNo", bizNo);
        return body;
    }

    private static Map<String, Object> create(String method) {
        Map<String, Object> body = new HashMap<>();
        body.put("method", method);
        body.put("timestamp", System.currentTimeMillis());
        return body;
    }
}
