package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Task (/mission/...) and Mission (/schedule/...). Batches (missionBatches, each of one catalog)
 * hold tasks (missions: one customer task of one company, status 1 open or 2 taken). Accepting a
 * task gives the user a mission of their own (myMissions: status 0 in progress, 1 finished,
 * 2 dispatched); dispatching marks it 2 and gives a partner (bossId = the user) a copy whose
 * fromUserId is the user. Progress entries (missionFeedbacks) belong to a my-mission; the reports
 * are counted from the tasks and missions. Schedules are the older missions with comments.
 */
final class Tasks {

    private Tasks() {
    }

    static void register(StubServer server) {
        server.post("/mission/catalog/list", signedIn(call -> Call.ok(call.store.all("missionCatalogs"))));
        server.post("/mission/batch/list", signedIn(Tasks::batches));
        server.post("/mission/my/batch/list", signedIn(Tasks::myBatches));
        server.post("/mission/list", signedIn(Tasks::batchTasks));
        server.post("/mission/status/list", signedIn(call -> Call.ok(call.store.all("missionStatuses"))));
        server.post("/mission/detail", signedIn(Tasks::detail));
        server.post("/mission/accept", signedIn(Tasks::accept));
        server.post("/mission/formparam/list", signedIn(Tasks::formParams));
        server.post("/mission/my/status/list", signedIn(call -> Call.ok(call.store.all("myMissionStatuses"))));
        server.post("/mission/my/list", signedIn(Tasks::myList));
        server.post("/mission/my/detail", signedIn(Tasks::myDetail));
        server.post("/mission/my/feedback/list", signedIn(Tasks::feedbacks));
        server.post("/mission/my/feedback/submit", signedIn(Tasks::submit));
        server.post("/mission/my/feedback/remove", signedIn(Tasks::removeFeedback));
        server.post("/mission/my/feedback/finish", signedIn(Tasks::finish));
        server.post("/mission/my/partner/list", signedIn(Tasks::partners));
        server.post("/mission/my/distribute", signedIn(Tasks::distribute));
        server.post("/mission/my/distribute/batch", signedIn(Tasks::distributeBatch));
        server.post("/mission/my/partner/joins/list", signedIn(Tasks::joins));
        server.post("/mission/report/overview/list", signedIn(Tasks::reportList));
        server.post("/mission/report/overview", signedIn(Tasks::report));
        server.post("/mission/my/report/overview", signedIn(Tasks::myReport));
        server.post("/mission/batch/company/list", signedIn(Tasks::companies));
        server.post("/mission/batch/detail/list", signedIn(Tasks::reportTasks));
        server.post("/schedule/detail", signedIn(Tasks::schedule));
        server.post("/schedule/publish", signedIn(call -> changeSchedule(call, "0", "1", "任务已发布")));
        // the app's only caller ends the schedule with it (confirm "完成任务", then a reload)
        server.post("/schedule/delete", signedIn(call -> changeSchedule(call, "1", "2", "任务未在进行中")));
        server.post("/schedule/comment/add", signedIn(Tasks::addComment));
        server.post("/schedule/comment/delete", signedIn(Tasks::deleteComment));
    }

    private static StubServer.Route signedIn(StubServer.Route route) {
        return call -> call.user() == null ? Call.fail(401, "登录已过期，请重新登录") : route.handle(call);
    }

    /** Lists(catalogId, status, ...): the batches holding tasks of the user's company, by catalog. */
    private static Object batches(Call call) {
        int catalogId = call.intParam("catalogId", -1);
        JSONArray rows = new JSONArray();
        for (JSONObject batch : call.store.where("missionBatches", b -> catalogId == -1
                || b.getIntValue("catalogId") == catalogId)) {
            if (!companyTasks(call.store, batch.get("id"), call.user().get("companyId")).isEmpty()) {
                rows.add(batchRow(call.store, batch, call.user().getString("companyId")));
            }
        }
        return Call.ok(rows);
    }

    /** The batches in which the user has missions of their own. */
    private static Object myBatches(Call call) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject mission : call.store.where("myMissions", m -> Store.same(m.get("userId"), call.userId()))) {
            ids.add(task(call.store, mission).getString("batchId"));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject batch : call.store.where("missionBatches", b -> ids.contains(b.getString("id")))) {
            rows.add(batchRow(call.store, batch, call.user().getString("companyId")));
        }
        return Call.ok(rows);
    }

    /** Lists(batchId, catalogId, status, ...): the batch's tasks for the user's company. */
    private static Object batchTasks(Call call) {
        int status = call.intParam("status", -1);
        JSONArray rows = new JSONArray();
        for (JSONObject task : companyTasks(call.store, call.param("batchId"), call.user().get("companyId"))) {
            if (status == -1 || task.getIntValue("status") == status) {
                rows.add(taskRow(call.store, task));
            }
        }
        return Call.ok(rows);
    }

    /** MasterId: one task with its fields and products. */
    private static Object detail(Call call) {
        JSONObject task = call.store.find("missions", "id", call.param("missionMasterId"));
        return task == null ? Call.fail(404, "任务不存在") : Call.ok(detailOf(call.store, task, task.getIntValue("status")));
    }

    /** MasterId: an open task of the user's company becomes the user's mission. */
    private static Object accept(Call call) {
        JSONObject task = call.store.find("missions", "id", call.param("missionMasterId"));
        if (task == null || !Store.same(task.get("companyId"), call.user().get("companyId"))) {
            return Call.fail(404, "任务不存在");
        }
        if (task.getIntValue("status") != 1) {
            return Call.fail(1, "该任务已被领取");
        }
        task.put("status", 2);
        newMission(call.store, task.getString("id"), call.userId(), null);
        return Call.ok("领取成功");
    }

    /** MasterId: the fields a progress entry of this task asks for. */
    private static Object formParams(Call call) {
        JSONObject task = call.store.find("missions", "id", call.param("missionMasterId"));
        return task == null ? Call.fail(404, "任务不存在") : Call.ok(task.getJSONArray("formParams"));
    }

    /** BatchId or MineData(batchId, status): the user's missions, of one batch when given. */
    private static Object myList(Call call) {
        String batchId = call.param("batchId");
        int status = call.intParam("status", -1);
        JSONArray rows = new JSONArray();
        for (JSONObject mission : call.store.where("myMissions", m -> Store.same(m.get("userId"), call.userId())
                && (status == -1 || m.getIntValue("status") == status))) {
            if (Products.empty(batchId) || Store.same(task(call.store, mission).get("batchId"), batchId)) {
                rows.add(missionRow(call.store, mission));
            }
        }
        return Call.ok(rows);
    }

    /** MissionId: one of the user's missions (or one they dispatched), with its task's content. */
    private static Object myDetail(Call call) {
        JSONObject mission = mine(call, call.param("missionId"));
        return mission == null ? Call.fail(404, "任务不存在")
                : Call.ok(detailOf(call.store, task(call.store, mission), mission.getIntValue("status")));
    }

    /** Progress(missionId, status, lastTimeStamp, offset): the mission's entries, newest first. */
    private static Object feedbacks(Call call) {
        JSONObject mission = mine(call, call.param("missionId"));
        if (mission == null) {
            return Call.fail(404, "任务不存在");
        }
        long before = call.intParam("lastTimeStamp", -1);
        List<JSONObject> rows = call.store.where("missionFeedbacks", f -> Store.same(f.get("missionId"), mission.get("id"))
                && (before <= 0 || f.getLongValue("createAt") < before));
        rows.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("createAt")).reversed());
        return Call.ok(new ArrayList<>(rows.subList(0, Math.min(rows.size(), Math.max(0, call.intParam("offset", 20))))));
    }

    /** AddProgress(missionId, memo, feedbackName, fieldinfos): a new entry on an unfinished mission. */
    private static Object submit(Call call) {
        JSONObject mission = mine(call, call.param("missionId"));
        if (mission == null) {
            return Call.fail(404, "任务不存在");
        }
        if (mission.getIntValue("status") == 1) {
            return Call.fail(1, "任务已完成，不能再添加进度");
        }
        JSONObject feedback = new JSONObject();
        feedback.put("id", (int) call.store.newId());
        feedback.put("missionId", mission.getString("id"));
        feedback.put("memo", call.param("memo"));
        feedback.put("feedbackName", call.param("feedbackName"));
        feedback.put("createAt", now());
        feedback.put("fieldinfos", call.body.getJSONArray("fieldinfos"));
        call.store.insert("missionFeedbacks", feedback, null);
        return Call.ok("提交成功");
    }

    /** RemoveProgress(feedbackId): removes an entry of one of the user's missions. */
    private static Object removeFeedback(Call call) {
        JSONObject feedback = call.store.find("missionFeedbacks", "id", call.param("feedbackId"));
        if (feedback == null || mine(call, feedback.getString("missionId")) == null) {
            return Call.fail(404, "进度不存在");
        }
        call.store.remove("missionFeedbacks", "id", feedback.get("id"));
        return Call.ok("删除成功");
    }

    /** MissionId: finishes the mission once it has the entries its task requires. */
    private static Object finish(Call call) {
        JSONObject mission = mine(call, call.param("missionId"));
        if (mission == null) {
            return Call.fail(404, "任务不存在");
        }
        int required = task(call.store, mission).getIntValue("requireMissions");
        if (call.store.where("missionFeedbacks", f -> Store.same(f.get("missionId"), mission.get("id"))).size() < required) {
            return Call.fail(1, "至少需要添加" + required + "个任务进度");
        }
        mission.put("status", 1);
        return Call.ok("任务已完成");
    }

    /** MissionId or BatchId: the user's partners (users whose bossId is the user). */
    private static Object partners(Call call) {
        String missionId = call.param("missionId");
        if (missionId != null && owned(call, missionId) == null) {
            return Call.fail(404, "任务不存在");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject user : call.store.where("users", u -> Store.same(u.get("bossId"), call.userId()))) {
            JSONObject row = new JSONObject();
            row.put("partnerId", user.getString("userid"));
            row.put("partnerName", user.getString("name"));
            row.put("partnerPortrait", user.getString("portrait"));
            rows.add(row);
        }
        return Call.ok(rows);
    }

    /** Distribute(missionId, partnerIds): one mission to the partners. */
    private static Object distribute(Call call) {
        JSONArray partnerIds = call.body.getJSONArray("partnerIds");
        List<JSONObject> missions = new ArrayList<>();
        missions.add(owned(call, call.param("missionId")));
        return dispatch(call, missions, partnerIds == null ? new ArrayList<>() : partnerIds.toJavaList(String.class));
    }

    /** Distribute2(partnerId, missionIds): several missions to one partner. */
    private static Object distributeBatch(Call call) {
        JSONArray missionIds = call.body.getJSONArray("missionIds");
        List<JSONObject> missions = new ArrayList<>();
        for (int i = 0; missionIds != null && i < missionIds.size(); i++) {
            missions.add(owned(call, missionIds.getString(i)));
        }
        List<String> partnerIds = new ArrayList<>();
        partnerIds.add(call.param("partnerId"));
        return dispatch(call, missions, partnerIds);
    }

    /** In-progress missions of the user are marked dispatched and copied to each partner. */
    private static Object dispatch(Call call, List<JSONObject> missions, List<String> partnerIds) {
        for (JSONObject mission : missions) {
            if (mission == null || mission.getIntValue("status") != 0) {
                return Call.fail(1, "只能派发进行中的任务");
            }
        }
        for (String partnerId : partnerIds) {
            JSONObject partner = call.store.find("users", "userid", partnerId);
            if (partner == null || !Store.same(partner.get("bossId"), call.userId())) {
                return Call.fail(1, "兼职销售员不存在");
            }
        }
        if (missions.isEmpty() || partnerIds.isEmpty()) {
            return Call.fail(1, "请选择任务和兼职销售员");
        }
        for (JSONObject mission : missions) {
            mission.put("status", 2);
            for (String partnerId : partnerIds) {
                newMission(call.store, mission.getString("missionMasterId"), partnerId, call.userId());
            }
        }
        return Call.ok("派发成功");
    }

    /** MineList(status, ...): the missions the user dispatched to partners. */
    private static Object joins(Call call) {
        int status = call.intParam("status", -1);
        JSONArray rows = new JSONArray();
        for (JSONObject mission : call.store.where("myMissions", m -> Store.same(m.get("fromUserId"), call.userId())
                && (status == -1 || m.getIntValue("status") == status))) {
            rows.add(missionRow(call.store, mission));
        }
        return Call.ok(rows);
    }

    /** DataList(batchName, sort, companyId): figures per batch of the company; sort "+id", "-tar"... */
    private static Object reportList(Call call) {
        String name = call.param("batchName");
        String sort = Products.empty(call.param("sort")) ? "+id" : call.param("sort");
        Object companyId = call.param("companyId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject batch : call.store.where("missionBatches", b -> Products.empty(name)
                || b.getString("batchName").contains(name))) {
            List<JSONObject> tasks = companyTasks(call.store, batch.get("id"), companyId);
            if (!tasks.isEmpty()) {
                JSONObject row = figures(call.store, tasks);
                row.put("batchId", batch.getIntValue("id"));
                row.put("batchName", batch.getString("batchName"));
                rows.add(row);
            }
        }
        String key = "id".equals(sort.substring(1)) ? "batchId" : sort.substring(1);
        Comparator<JSONObject> order = Comparator.comparingInt(r -> r.getIntValue(key));
        rows.sort(sort.startsWith("-") ? order.reversed() : order);
        return Call.ok(rows);
    }

    /** CompanyReport(batchId, companyId): the figures of the batch's tasks of that company. */
    private static Object report(Call call) {
        JSONObject batch = call.store.find("missionBatches", "id", call.param("batchId"));
        if (batch == null) {
            return Call.fail(404, "批次不存在");
        }
        JSONObject result = figures(call.store, companyTasks(call.store, batch.get("id"), call.param("companyId")));
        result.put("batchName", batch.getString("batchName"));
        return Call.ok(result);
    }

    /** MyBatchId(batchId, startDay, endDay): figures of the user's missions accepted in those days. */
    private static Object myReport(Call call) {
        String batchId = call.param("batchId");
        String from = call.param("startDay");
        String to = call.param("endDay");
        int count = 0;
        int finished = 0;
        for (JSONObject mission : call.store.where("myMissions", m -> Store.same(m.get("userId"), call.userId()))) {
            String day = Instant.ofEpochSecond(mission.getLongValue("createAt")).atZone(ZoneId.systemDefault())
                    .toLocalDate().toString();
            if ((Products.empty(batchId) || Store.same(task(call.store, mission).get("batchId"), batchId))
                    && (Products.empty(from) || day.compareTo(from) >= 0) && (Products.empty(to) || day.compareTo(to) <= 0)) {
                count++;
                finished += mission.getIntValue("status") == 1 ? 1 : 0;
            }
        }
        JSONObject batch = call.store.find("missionBatches", "id", batchId);
        JSONObject result = new JSONObject();
        result.put("batchName", batch == null ? "" : batch.getString("batchName"));
        result.put("acceptedNum", count);
        result.put("unacceptNum", 0);
        result.put("finishNum", finished);
        result.put("unfinishNum", count - finished);
        result.put("tar", percent(finished, count));
        return Call.ok(result);
    }

    /** BatchId: the companies that have tasks in the batch, as batch rows. */
    private static Object companies(Call call) {
        JSONObject batch = call.store.find("missionBatches", "id", call.param("batchId"));
        if (batch == null) {
            return Call.fail(404, "批次不存在");
        }
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject task : companyTasks(call.store, batch.get("id"), null)) {
            ids.add(task.getString("companyId"));
        }
        JSONArray rows = new JSONArray();
        for (String id : ids) {
            rows.add(batchRow(call.store, batch, id));
        }
        return Call.ok(rows);
    }

    /** CompanyReport(batchId, companyId): the batch's tasks of that company with who works on them. */
    private static Object reportTasks(Call call) {
        JSONArray rows = new JSONArray();
        for (JSONObject task : companyTasks(call.store, call.param("batchId"), call.param("companyId"))) {
            JSONObject row = taskRow(call.store, task);
            JSONObject mission = current(call.store, task);
            if (mission != null) {
                row.put("userName", userName(call.store, mission.get("userId")));
                row.put("statusName", mission.getIntValue("status") == 1 ? "已完成" : "进行中");
            }
            rows.add(row);
        }
        return Call.ok(rows);
    }

    /** MissionParams(id): a schedule with its people, child schedules and comments. */
    private static Object schedule(Call call) {
        JSONObject schedule = call.store.find("schedules", "id", call.param("id"));
        if (schedule == null) {
            return Call.fail(404, "任务不存在");
        }
        JSONObject result = new JSONObject();
        JSONObject head = new JSONObject();
        for (String key : new String[]{"title", "remark", "schTime", "status", "userId"}) {
            head.put(key, schedule.get(key));
        }
        result.put("schedule", head);
        JSONArray users = new JSONArray();
        for (Object id : schedule.getJSONArray("users")) {
            JSONObject user = new JSONObject();
            user.put("userid", id);
            user.put("portrait", portrait(call.store, id));
            users.add(user);
        }
        result.put("usersList", users);
        JSONArray receivers = new JSONArray();
        for (Object id : schedule.getJSONArray("receivers")) {
            JSONObject user = new JSONObject();
            user.put("portrait", portrait(call.store, id));
            receivers.add(user);
        }
        result.put("receiveUserList", receivers);
        JSONArray children = new JSONArray();
        for (Object child : schedule.getJSONArray("children")) {
            JSONObject copy = (JSONObject) ((JSONObject) child).clone();
            copy.put("users", JSON.toJSONString(copy.get("users")));
            copy.put("complateStatus", JSON.toJSONString(copy.get("complateStatus")));
            JSONObject row = new JSONObject();
            row.put("childSchedule", copy);
            children.add(row);
        }
        result.put("childScheduleList", children);
        JSONArray comments = new JSONArray();
        for (Object item : schedule.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) ((JSONObject) item).clone();
            comment.put("uName", userName(call.store, comment.get("userId")));
            comment.put("uPortrait", portrait(call.store, comment.get("userId")));
            comments.add(comment);
        }
        result.put("scheduleDetailList", comments);
        return Call.ok(result);
    }

    /** The creator moves the schedule from one status to the next. */
    private static Object changeSchedule(Call call, String from, String to, String refusal) {
        JSONObject schedule = call.store.find("schedules", "id", call.param("id"));
        if (schedule == null || !Store.same(schedule.get("userId"), call.userId())) {
            return Call.fail(404, "任务不存在");
        }
        if (!from.equals(schedule.getString("status"))) {
            return Call.fail(1, refusal);
        }
        schedule.put("status", to);
        return Call.ok("操作成功");
    }

    private static Object addComment(Call call) {
        JSONObject schedule = call.store.find("schedules", "id", call.param("id"));
        if (schedule == null) {
            return Call.fail(404, "任务不存在");
        }
        if (Products.empty(call.param("content"))) {
            return Call.fail(1, "评论不能为空");
        }
        JSONObject comment = new JSONObject();
        comment.put("id", "sc" + call.store.newId());
        comment.put("userId", call.userId());
        comment.put("content", call.param("content"));
        comment.put("createAt", now());
        schedule.getJSONArray("comments").add(comment);
        return Call.ok("评论成功");
    }

    /** Only the writer can delete a comment. */
    private static Object deleteComment(Call call) {
        JSONObject schedule = call.store.find("schedules", "id", call.param("id"));
        boolean removed = schedule != null && schedule.getJSONArray("comments").removeIf(c ->
                Store.same(((JSONObject) c).get("id"), call.param("commentId"))
                        && Store.same(((JSONObject) c).get("userId"), call.userId()));
        return removed ? Call.ok("删除成功") : Call.fail(404, "评论不存在");
    }

    // ---- helpers ----

    private static List<JSONObject> companyTasks(Store store, Object batchId, Object companyId) {
        return store.where("missions", t -> Store.same(t.get("batchId"), batchId)
                && (companyId == null || "".equals(companyId) || Store.same(t.get("companyId"), companyId)));
    }

    private static JSONObject task(Store store, JSONObject mission) {
        return store.find("missions", "id", mission.get("missionMasterId"));
    }

    /** A mission of the user or one the user dispatched, or null. */
    private static JSONObject mine(Call call, String missionId) {
        JSONObject mission = call.store.find("myMissions", "id", missionId);
        return mission != null && (Store.same(mission.get("userId"), call.userId())
                || Store.same(mission.get("fromUserId"), call.userId())) ? mission : null;
    }

    /** A mission the user holds, or null. */
    private static JSONObject owned(Call call, String missionId) {
        JSONObject mission = call.store.find("myMissions", "id", missionId);
        return mission != null && Store.same(mission.get("userId"), call.userId()) ? mission : null;
    }

    /** The task's last mission (after a dispatch, the partner's copy), or null when not accepted. */
    private static JSONObject current(Store store, JSONObject task) {
        List<JSONObject> missions = store.where("myMissions", m -> Store.same(m.get("missionMasterId"), task.get("id")));
        return missions.isEmpty() ? null : missions.get(missions.size() - 1);
    }

    private static void newMission(Store store, String taskId, String userId, String fromUserId) {
        JSONObject mission = new JSONObject();
        mission.put("id", "mm" + store.newId());
        mission.put("missionMasterId", taskId);
        mission.put("userId", userId);
        mission.put("fromUserId", fromUserId);
        mission.put("status", 0);
        mission.put("createAt", now());
        store.insert("myMissions", mission, null);
    }

    /** Accepted, finished (a mission of it finished) and their complements, tar in percent. */
    private static JSONObject figures(Store store, List<JSONObject> tasks) {
        int accepted = 0;
        int finished = 0;
        for (JSONObject task : tasks) {
            accepted += task.getIntValue("status") == 2 ? 1 : 0;
            finished += store.where("myMissions", m -> Store.same(m.get("missionMasterId"), task.get("id"))
                    && m.getIntValue("status") == 1).isEmpty() ? 0 : 1;
        }
        JSONObject result = new JSONObject();
        result.put("acceptedNum", accepted);
        result.put("unacceptNum", tasks.size() - accepted);
        result.put("finishNum", finished);
        result.put("unfinishNum", tasks.size() - finished);
        result.put("tar", percent(finished, tasks.size()));
        return result;
    }

    private static String percent(int part, int whole) {
        return String.valueOf(whole == 0 ? 0 : part * 100 / whole);
    }

    /** A TaskDetailModel result: the task's content with the given status. */
    private static JSONObject detailOf(Store store, JSONObject task, int status) {
        JSONObject batch = store.find("missionBatches", "id", task.get("batchId"));
        JSONObject result = new JSONObject();
        result.put("batchName", batch.getString("batchName"));
        result.put("catalogName", catalogName(store, batch));
        for (String key : new String[]{"content", "inputType", "masterFieldinfos", "requireMissions", "smsContent"}) {
            result.put(key, task.get(key));
        }
        result.put("status", status);
        JSONArray products = new JSONArray();
        for (Object id : task.getJSONArray("products")) {
            JSONObject product = store.find("products", "id", id);
            if (product != null) {
                JSONObject row = new JSONObject();
                row.put("productId", product.getString("id"));
                row.put("productName", product.getString("name"));
                row.put("classModel", product.getString("classModel"));
                JSONArray images = product.getJSONArray("imagePath");
                row.put("imagePaths", images == null || images.isEmpty() ? JSON.parseArray("[\"\"]") : images);
                products.add(row);
            }
        }
        result.put("products", products);
        return result;
    }

    private static JSONObject batchRow(Store store, JSONObject batch, String companyId) {
        JSONObject row = new JSONObject();
        row.put("id", batch.getIntValue("id"));
        row.put("batchName", batch.getString("batchName"));
        row.put("catalogName", catalogName(store, batch));
        row.put("endTime", batch.getLongValue("endTime"));
        row.put("companyId", companyId);
        row.put("companyName", companyName(store, companyId));
        return row;
    }

    /** A TaskListModel row for a task. */
    private static JSONObject taskRow(Store store, JSONObject task) {
        JSONObject row = new JSONObject();
        row.put("id", task.getString("id"));
        row.put("missionMasterId", task.getString("id"));
        row.put("missionMasterName", task.getString("name"));
        row.put("catalogName", catalogName(store, store.find("missionBatches", "id", task.get("batchId"))));
        row.put("companyName", companyName(store, task.getString("companyId")));
        row.put("createAt", task.getLongValue("createAt"));
        row.put("status", task.getIntValue("status"));
        row.put("statusName", statusName(store, "missionStatuses", task.getIntValue("status")));
        return row;
    }

    /** A TaskListModel row for a mission of a user. */
    private static JSONObject missionRow(Store store, JSONObject mission) {
        JSONObject row = taskRow(store, task(store, mission));
        row.put("id", mission.getString("id"));
        row.put("createAt", mission.getLongValue("createAt"));
        row.put("status", mission.getIntValue("status"));
        row.put("statusName", statusName(store, "myMissionStatuses", mission.getIntValue("status")));
        row.put("userName", userName(store, mission.get("userId")));
        return row;
    }

    private static String statusName(Store store, String list, int status) {
        JSONObject found = store.find(list, "status", status);
        return found == null ? "" : found.getString("name");
    }

    private static String catalogName(Store store, JSONObject batch) {
        JSONObject catalog = store.find("missionCatalogs", "id", batch.get("catalogId"));
        return catalog == null ? "" : catalog.getString("name");
    }

    private static String companyName(Store store, String companyId) {
        JSONObject company = store.find("companys", "companyId", companyId);
        return company == null ? "" : company.getString("companyName");
    }

    private static String userName(Store store, Object userId) {
        JSONObject user = store.find("users", "userid", userId);
        return user == null ? "" : user.getString("name");
    }

    private static String portrait(Store store, Object userId) {
        JSONObject user = store.find("users", "userid", userId);
        return user == null ? "" : user.getString("portrait");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
