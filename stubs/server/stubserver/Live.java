/*
 * Handlers for live rooms, courses and exams, supervision templates and storage tokens, each
 * checking the signed-in user and then reading or changing collections held in the call's shared
 * store. Records created by one handler are read by others. Posts, materials and rewards point to
 * a room by roomId, comments and papers to a course, and feedback to a template. Exam records link
 * the start and commit calls to the answer detail. Most lists pass through page, which sorts by
 * createAt and then by id.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Live (/liveshow/...: rooms, their posts, image materials, rewards), Exam (/exam/...: courses,
 * their comments, papers; a committed paper is scored against the right answers), Guide
 * (/livesupervision/...: templates and the feedback uploaded on them) and the OSS token
 * (/aliyun/oss/token). Lists page with lastTimeStamp (-1 = newest; else rows older than it, in
 * seconds) and offset (the page size); times are in seconds.
 */
final class Live {

    private Live() {
    }

    static void register(StubServer server) {
        server.post("/liveshow/room/image", Live::createRoom);
        server.post("/liveshow/room/list", Live::rooms);
        server.post("/liveshow/room/comment/commit", Live::commit);
        server.post("/liveshow/room/comment/list", Live::comments);
        server.post("/liveshow/room/material/list", Live::materials);
        server.post("/liveshow/room/material/remove", Live::removeMaterial);
        server.post("/liveshow/room/reward", Live::reward);
        server.post("/liveshow/room/update", Live::updateRoom);
        server.post("/alipay/coupon/pay", Live::pay);
        server.post("/exam/course/list", Live::courses);
        server.post("/exam/course/detail", Live::courseDetail);
        server.post("/exam/paper/list", Live::papers);
        server.post("/exam/paper/detail", Live::paperDetail);
        server.post("/exam/paper/start", Live::startPaper);
        server.post("/exam/paper/commit", Live::commitPaper);
        server.post("/exam/answer/detail", Live::answerDetail);
        server.post("/exam/comment/list", Live::courseComments);
        server.post("/exam/comment/add", Live::addCourseComment);
        server.post("/livesupervision/template/list", Live::templates);
        server.post("/livesupervision/feedback/list", Live::feedbacks);
        server.post("/livesupervision/feedback/upload", Live::uploadFeedback);
        server.get("/aliyun/oss/token", Live::ossToken);
    }

    private static JSONObject unsigned() {
        return Call.fail(401, "登录已过期，请重新登录");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Newest first, older than lastTimeStamp when it is positive, at most offset rows. */
    private static List<JSONObject> page(Call call, List<JSONObject> rows) {
        long before = call.intParam("lastTimeStamp", -1);
        int size = call.intParam("offset", 20);
        rows.removeIf(row -> before > 0 && row.getLongValue("createAt") >= before);
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("createAt"))
                .thenComparingLong(row -> row.getLongValue("id")).reversed());
        return new ArrayList<>(rows.subList(0, Math.min(rows.size(), Math.max(0, size))));
    }

    // ---- live rooms

    /** LiveParams.Create: a room of the signed-in user, live from now; answers the room. */
    private static Object createRoom(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return unsigned();
        }
        JSONObject room = new JSONObject();
        room.put("id", (int) call.store.newId());
        room.put("title", call.param("title"));
        room.put("roomImage", call.param("roomImage"));
        room.put("expireTime", call.param("expireTime"));
        room.put("salesId", user.getString("userid"));
        room.put("salesName", user.getString("name"));
        room.put("status", 1);
        room.put("clicks", 0);
        room.put("createAt", now());
        call.store.insert("liveRooms", room, "id");
        return Call.ok(room);
    }

    /** LiveParams.Room: every room, or one seller's rooms when salesId is given. */
    private static Object rooms(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        String salesId = call.param("salesId");
        return Call.ok(page(call, call.store.where("liveRooms",
                room -> Products.empty(salesId) || Store.same(room.get("salesId"), salesId))));
    }

    /** LiveParams.Commit: a post in a room; an image post also becomes one of the room's materials. */
    private static Object commit(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        JSONObject room = call.store.find("liveRooms", "id", call.param("roomId"));
        if (room == null) {
            return Call.fail(404, "直播间不存在");
        }
        JSONObject post = new JSONObject();
        for (String key : new String[]{"userId", "userName", "portrait", "content", "type"}) {
            post.put(key, call.param(key));
        }
        post.put("roomId", room.getIntValue("id"));
        post.put("timeLength", call.intParam("timeLength", 0));
        post.put("createAt", now());
        call.store.insert("liveComments", post, "id");
        String content = post.getString("content");
        if ("image".equals(post.getString("type")) && content != null) {
            JSONObject material = new JSONObject();
            material.put("roomId", room.getIntValue("id"));
            material.put("type", "image");
            material.put("storageDomain", content.substring(0, Math.max(0, content.lastIndexOf('/'))));
            material.put("fileName", content.substring(content.lastIndexOf('/') + 1));
            material.put("createAt", now());
            material.put("id", (int) call.store.newId());
            call.store.insert("liveMaterials", material, "id");
        }
        return Call.ok(post);
    }

    /** LiveParams.Content: the room's posts, newest first. */
    private static Object comments(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        String roomId = call.param("roomId");
        return Call.ok(page(call, call.store.where("liveComments", c -> Store.same(c.get("roomId"), roomId))));
    }

    /** LiveParams.Material: the room's materials of that type, by id in the asked order. */
    private static Object materials(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        String roomId = call.param("roomId");
        String type = call.param("type");
        List<JSONObject> rows = call.store.where("liveMaterials", m -> Store.same(m.get("roomId"), roomId)
                && (Products.empty(type) || type.equals(m.getString("type"))));
        Comparator<JSONObject> byId = Comparator.comparingLong(m -> m.getLongValue("id"));
        rows.sort("desc".equals(call.param("sort")) ? byId.reversed() : byId);
        return Call.ok(rows.subList(0, Math.min(rows.size(), call.intParam("offset", 20))));
    }

    /** LiveParams.Id: only the room's owner removes a material; answers the message "success". */
    private static Object removeMaterial(Call call) {
        String me = call.userId();
        if (me == null) {
            return unsigned();
        }
        JSONObject material = call.store.find("liveMaterials", "id", call.param("id"));
        JSONObject room = material == null ? null : call.store.find("liveRooms", "id", material.get("roomId"));
        if (room == null || !Store.same(room.get("salesId"), me)) {
            return Call.fail(404, "素材不存在");
        }
        call.store.remove("liveMaterials", "id", material.get("id"));
        JSONObject answer = Call.ok("");
        answer.put("message", "success");
        return answer;
    }

    /**
     * LiveParams.Reward: an unpaid reward order and the charge the payment SDK is handed (Ping++
     * charge shape); the order stays unpaid, as no payment channel answers here.
     */
    private static Object reward(Call call) {
        String me = call.userId();
        if (me == null) {
            return unsigned();
        }
        JSONObject room = call.store.find("liveRooms", "id", call.param("roomId"));
        if (room == null) {
            return Call.fail(404, "直播间不存在");
        }
        double money = call.body.getDoubleValue("money");
        if (money <= 0) {
            return Call.fail(1, "打赏金额需大于0");
        }
        JSONObject order = new JSONObject();
        order.put("roomId", room.getIntValue("id"));
        order.put("salesId", room.getString("salesId"));
        order.put("payerId", me);
        order.put("money", money);
        order.put("channel", call.param("channel"));
        order.put("paid", false);
        call.store.insert("liveRewards", order, "id");
        JSONObject charge = new JSONObject();
        charge.put("id", "ch_" + order.getString("id"));
        charge.put("object", "charge");
        charge.put("channel", call.param("channel"));
        charge.put("amount", Math.round(money * 100));
        charge.put("paid", false);
        JSONObject certification = new JSONObject();
        certification.put("certObject", charge.toJSONString());
        JSONObject result = new JSONObject();
        result.put("paymentCertification", certification);
        return Call.ok(result);
    }

    /** LiveParams.Pay (no caller): an unpaid order to the payee; nothing pays it here. */
    private static Object pay(Call call) {
        String me = call.userId();
        if (me == null) {
            return unsigned();
        }
        JSONObject order = new JSONObject();
        order.put("orderTitle", call.param("orderTitle"));
        order.put("salesId", call.param("payeeSalesId"));
        order.put("payerId", me);
        order.put("money", call.body.getDoubleValue("money"));
        order.put("paid", false);
        return Call.ok(call.store.insert("liveRewards", order, "id"));
    }

    /** LiveParams.Status: the room's owner sets its status (2 = ended). */
    private static Object updateRoom(Call call) {
        String me = call.userId();
        if (me == null) {
            return unsigned();
        }
        JSONObject room = call.store.find("liveRooms", "id", call.param("roomId"));
        if (room == null || !Store.same(room.get("salesId"), me)) {
            return Call.fail(404, "直播间不存在");
        }
        room.put("status", call.intParam("status", room.getIntValue("status")));
        return Call.ok("");
    }

    // ---- courses and exams

    private static Object courses(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        return Call.ok(page(call, call.store.where("courses", c -> true)));
    }

    /** ExamCourseDetailModel.ResultBean of the course, its comment count included. */
    private static JSONObject courseDetail(Store store, JSONObject course) {
        JSONObject detail = Store.copy(course);
        detail.put("comments", store.where("courseComments", c -> Store.same(c.get("courseId"), course.get("id"))).size());
        return detail;
    }

    private static Object courseDetail(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        JSONObject course = call.store.find("courses", "id", call.param("courseId"));
        return course == null ? Call.fail(404, "课程不存在") : Call.ok(courseDetail(call.store, course));
    }

    private static Object courseComments(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        String courseId = call.param("courseId");
        return Call.ok(page(call, call.store.where("courseComments", c -> Store.same(c.get("courseId"), courseId))));
    }

    /** ExamParams.Comment: the signed-in user's comment; answers the course detail. */
    private static Object addCourseComment(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return unsigned();
        }
        JSONObject course = call.store.find("courses", "id", call.param("courseId"));
        if (course == null) {
            return Call.fail(404, "课程不存在");
        }
        JSONObject comment = new JSONObject();
        comment.put("courseId", course.get("id"));
        comment.put("content", call.param("content"));
        comment.put("createAt", now());
        comment.put("salesId", user.getString("userid"));
        comment.put("salesName", user.getString("name"));
        comment.put("salesPortrait", user.getString("portrait"));
        call.store.insert("courseComments", comment, "id");
        return Call.ok(courseDetail(call.store, course));
    }

    private static Object papers(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        String courseId = call.param("courseId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject paper : call.store.where("papers", p -> Store.same(p.get("courseId"), courseId))) {
            JSONObject row = new JSONObject();
            row.put("id", paper.get("id"));
            row.put("paperName", paper.get("paperName"));
            rows.add(row);
        }
        return Call.ok(rows);
    }

    /** The paper with its questions and options, without the right answers. */
    private static Object paperDetail(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        JSONObject paper = call.store.find("papers", "id", call.param("paperId"));
        if (paper == null) {
            return Call.fail(404, "考卷不存在");
        }
        JSONArray questions = new JSONArray();
        for (Object item : paper.getJSONArray("questions")) {
            JSONObject question = Store.copy((JSONObject) item);
            question.remove("answers");
            question.remove("analysis");
            questions.add(question);
        }
        JSONObject result = new JSONObject();
        result.put("paperName", paper.getString("paperName"));
        result.put("questions", questions);
        return Call.ok(result);
    }

    /** The user's record of the paper, created when absent. */
    private static JSONObject record(Call call, Object paperId) {
        JSONObject record = call.store.where("examRecords", r -> Store.same(r.get("paperId"), paperId)
                && Store.same(r.get("userId"), call.userId())).stream().findFirst().orElse(null);
        if (record == null) {
            record = new JSONObject();
            record.put("paperId", paperId);
            record.put("userId", call.userId());
            call.store.insert("examRecords", record, null);
        }
        return record;
    }

    /** Records when the user started the paper. */
    private static Object startPaper(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        JSONObject paper = call.store.find("papers", "id", call.param("paperId"));
        if (paper == null) {
            return Call.fail(404, "考卷不存在");
        }
        record(call, paper.get("id")).put("startAt", now());
        return Call.ok("");
    }

    /**
     * ExamParams.Commit: a question is right when the chosen keys are exactly its right answers;
     * the score is 100 shared equally among the questions. Replaces an earlier result.
     */
    private static Object commitPaper(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        JSONObject paper = call.store.find("papers", "id", call.param("paperId"));
        if (paper == null) {
            return Call.fail(404, "考卷不存在");
        }
        JSONArray questions = paper.getJSONArray("questions");
        JSONArray sent = call.body.getJSONArray("answers");
        JSONObject answers = new JSONObject();
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject answer = sent.getJSONObject(i);
            answers.put(answer.getString("paperQuestionId"), answer.getJSONArray("optionKeys"));
        }
        int right = 0;
        for (Object item : questions) {
            JSONObject question = (JSONObject) item;
            JSONArray chosen = answers.getJSONArray(question.getString("paperQuestionId"));
            if (keys(chosen).equals(keys(question.getJSONArray("answers")))) {
                right++;
            }
        }
        JSONObject record = record(call, paper.get("id"));
        record.put("answers", answers);
        record.put("beginTime", record.containsKey("startAt") ? record.getLongValue("startAt") : now());
        record.put("endTime", now());
        record.put("examScore", questions.isEmpty() ? 0 : right * 100 / questions.size());
        return Call.ok("");
    }

    private static Set<String> keys(JSONArray array) {
        Set<String> keys = new HashSet<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            keys.add(array.getString(i));
        }
        return keys;
    }

    /** The user's committed paper: score, times, and per question the chosen and the right options. */
    private static Object answerDetail(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return unsigned();
        }
        JSONObject paper = call.store.find("papers", "id", call.param("paperId"));
        JSONObject record = paper == null ? null : call.store.where("examRecords",
                r -> Store.same(r.get("paperId"), paper.get("id")) && Store.same(r.get("userId"), call.userId())
                        && r.get("answers") != null).stream().findFirst().orElse(null);
        if (record == null) {
            return Call.fail(404, "尚未交卷");
        }
        JSONArray questions = new JSONArray();
        for (Object item : paper.getJSONArray("questions")) {
            JSONObject question = (JSONObject) item;
            Set<String> mine = keys(record.getJSONObject("answers").getJSONArray(question.getString("paperQuestionId")));
            Set<String> standard = keys(question.getJSONArray("answers"));
            JSONObject row = new JSONObject();
            for (String key : new String[]{"paperQuestionNo", "paperQuestionName", "paperQuestionType", "options", "analysis"}) {
                row.put(key, question.get(key));
            }
            row.put("isRight", mine.equals(standard) ? 1 : 0);
            row.put("myAnswers", options(question, mine));
            row.put("standardAnswers", options(question, standard));
            questions.add(row);
        }
        JSONObject result = new JSONObject();
        result.put("examinee", user.getString("name"));
        result.put("beginTime", record.getLongValue("beginTime"));
        result.put("endTime", record.getLongValue("endTime"));
        result.put("examScore", record.getIntValue("examScore"));
        result.put("questions", questions);
        return Call.ok(result);
    }

    private static JSONArray options(JSONObject question, Set<String> keys) {
        JSONArray found = new JSONArray();
        for (Object option : question.getJSONArray("options")) {
            if (keys.contains(((JSONObject) option).getString("optionKey"))) {
                found.add(Store.copy((JSONObject) option));
            }
        }
        return found;
    }

    // ---- supervision guide

    private static Object templates(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject template : page(call, call.store.where("guideTemplates", t -> true))) {
            JSONObject row = Store.copy(template);
            row.put("feedbackNum", call.store.where("guideFeedbacks",
                    f -> Store.same(f.get("templateId"), template.get("id"))).size());
            rows.add(row);
        }
        return Call.ok(rows);
    }

    private static Object feedbacks(Call call) {
        if (call.user() == null) {
            return unsigned();
        }
        String templateId = call.param("templateId");
        return Call.ok(page(call, call.store.where("guideFeedbacks", f -> Store.same(f.get("templateId"), templateId))));
    }

    /** GuideParams.Upload: the signed-in user's feedback (location, text, photo URLs) on a template. */
    private static Object uploadFeedback(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return unsigned();
        }
        JSONObject template = call.store.find("guideTemplates", "id", call.param("templateId"));
        if (template == null) {
            return Call.fail(404, "督导模板不存在");
        }
        JSONObject feedback = new JSONObject();
        feedback.put("templateId", template.get("id"));
        feedback.put("salesId", user.getString("userid"));
        feedback.put("salesName", user.getString("name"));
        feedback.put("salesPortrait", user.getString("portrait"));
        feedback.put("location", call.param("location"));
        feedback.put("descr", call.param("descr"));
        feedback.put("materials", call.body.getJSONArray("materials"));
        feedback.put("createAt", now());
        call.store.insert("guideFeedbacks", feedback, "id");
        return Call.ok("");
    }

    // ---- object storage

    /** Dev.getOssToken (sent without a token): temporary keys valid for an hour, expiry in UTC. */
    private static Object ossToken(Call call) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject token = new JSONObject();
        token.put("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        token.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        token.put("securityToken", UUID.randomUUID().toString());
        token.put("expiration", utc.format(new Date(System.currentTimeMillis() + 60L * 60 * 1000)));
        return Call.ok(token);
    }
}
