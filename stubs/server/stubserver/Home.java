package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Message (/message/inbox, /message/read), DataSet (/dataset/query), Push (/push/bind,
 * /push/offline), Friend (/friend/confirm): the home tabs, messages and push binding.
 */
final class Home {

    private static final String EXPIRED = "登录已过期，请重新登录";

    /** MessageType.NOTICE: announcements to a whole company. */
    private static final int NOTICE = -1;

    private Home() {
    }

    static void register(StubServer server) {
        server.post("/message/inbox", Home::inbox);
        server.post("/message/read", Home::read);
        server.post("/dataset/query", Home::dataSet);
        server.post("/push/bind", Home::bind);
        server.post("/push/offline", Home::offline);
        server.post("/friend/confirm", Home::confirmFriend);
    }

    /**
     * MessageParams: notice 1 gives the announcements of the user's company, 0 the other messages;
     * personal true keeps only those sent to the user; type -1 = every type; lastTimeStamp (seconds,
     * -1 = from the newest) pages back; offset is the page size. Newest first; receiveStatus 1 once
     * the user has read it.
     */
    private static Object inbox(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        String me = user.getString("userid");
        boolean notice = call.intParam("notice", 0) == 1;
        boolean personal = call.body.getBooleanValue("personal");
        int type = call.intParam("type", -1);
        long before = call.intParam("lastTimeStamp", -1);
        List<JSONObject> found = call.store.where("messages", m -> {
            boolean toMe = Store.same(m.get("userId"), me);
            boolean toCompany = m.get("userId") == null && Store.same(m.get("companyId"), user.get("companyId"));
            return (m.getIntValue("type") == NOTICE) == notice
                    && (personal ? toMe : toMe || toCompany)
                    && (notice || type == -1 || m.getIntValue("type") == type)
                    && (before <= 0 || m.getLongValue("sendTime") < before * 1000);
        });
        found.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("sendTime")).reversed());
        int size = Math.max(1, call.intParam("offset", 20));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject message : found.subList(0, Math.min(size, found.size()))) {
            JSONObject row = Store.copy(message);
            row.remove("readBy");
            row.put("receiveStatus", readBy(message).contains(me) ? 1 : 0);
            rows.add(row);
        }
        return Call.ok(rows);
    }

    /** MessageParams.Ids: marks the user's messages with those ids read; fails when none is the user's. */
    private static Object read(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        String me = user.getString("userid");
        JSONArray ids = call.body.getJSONArray("ids");
        int marked = 0;
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject message = call.store.find("messages", "id", ids.get(i));
            if (message != null && (Store.same(message.get("userId"), me)
                    || Store.same(message.get("companyId"), user.get("companyId")))) {
                if (!readBy(message).contains(me)) {
                    readBy(message).add(me);
                }
                marked++;
            }
        }
        return marked == 0 ? Call.fail(404, "消息不存在") : Call.ok("已读");
    }

    private static JSONArray readBy(JSONObject message) {
        JSONArray readBy = message.getJSONArray("readBy");
        if (readBy == null) {
            readBy = new JSONArray();
            message.put("readBy", readBy);
        }
        return readBy;
    }

    /**
     * DataSetParams: one {name, value} per requested item, in request order, over the signed-in
     * seller's orders: income = sum of sumCommission, turnover = sum of sumPrice, sum_order = count.
     */
    private static Object dataSet(Call call) {
        String me = call.userId();
        if (me == null) {
            return Call.fail(401, EXPIRED);
        }
        List<JSONObject> orders = call.store.where("orders", o -> Store.same(o.get("userId"), me));
        double income = 0;
        double turnover = 0;
        for (JSONObject order : orders) {
            income += order.getDoubleValue("sumCommission");
            turnover += order.getDoubleValue("sumPrice");
        }
        JSONArray items = call.body.getJSONArray("items");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i++) {
            String key = items.getJSONObject(i).getString("key");
            JSONObject row = new JSONObject();
            if ("income".equals(key)) {
                row.put("name", "收入");
                row.put("value", String.format("%.2f", income));
            } else if ("turnover".equals(key)) {
                row.put("name", "成交额");
                row.put("value", String.format("%.2f", turnover));
            } else if ("sum_order".equals(key)) {
                row.put("name", "订单数");
                row.put("value", String.valueOf(orders.size()));
            } else {
                return Call.fail(400, "不支持的数据项：" + key);
            }
            rows.add(row);
        }
        return Call.ok(rows);
    }

    /** PushParams: keeps the device's push client id on the signed-in user. */
    private static Object bind(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        String clientId = call.param("clientId");
        if (clientId == null || clientId.isEmpty()) {
            return Call.fail(400, "缺少推送标识");
        }
        user.put("pushClientId", clientId);
        return Call.ok("绑定成功");
    }

    /** Stops pushes to the signed-in user: forgets the client id. */
    private static Object offline(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        user.remove("pushClientId");
        return Call.ok("已下线");
    }

    /** FriendParams: the signed-in user and memberId become friends (each in the other's friends). */
    private static Object confirmFriend(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(401, EXPIRED);
        }
        JSONObject member = call.store.find("users", "userid", call.param("memberId"));
        if (member == null) {
            return Call.fail(404, "用户不存在");
        }
        addFriend(user, member.getString("userid"));
        addFriend(member, user.getString("userid"));
        return Call.ok("已添加好友");
    }

    private static void addFriend(JSONObject user, String friendId) {
        JSONArray friends = user.getJSONArray("friends");
        if (friends == null) {
            friends = new JSONArray();
            user.put("friends", friends);
        }
        if (!friends.contains(friendId)) {
            friends.add(friendId);
        }
    }
}
