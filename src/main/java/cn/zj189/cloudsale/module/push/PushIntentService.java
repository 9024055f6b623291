/*
 * Receives Getui push callbacks: a new client id is registered with the backend, and each
 * transmitted payload is parsed and every message in it is routed by type. A payload is tried
 * first as one object with type and body, then as a list whose items also carry message ids; if
 * neither parses, the raw text is shown as a notification. dispatchPushMessage turns each type
 * into notifications, MainActivity badge counts and id records, local broadcasts, or tasks posted
 * to the handler. Friend-result ids are gathered in pendingMessageIds and cleared in one batch
 * about a second after the last one arrives. After every non-null payload a refresh broadcast is
 * sent.
 */
package cn.zj189.cloudsale.module.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.friend.Friend;
import cn.zj189.cloudsale.api.friend.FriendParams;
import cn.zj189.cloudsale.api.order.FlowStatus;
import cn.zj189.cloudsale.api.push.Push;
import cn.zj189.cloudsale.api.push.PushParams;
import cn.zj189.cloudsale.model.PushMessageListModel;
import cn.zj189.cloudsale.model.PushMessageMissionModel;
import cn.zj189.cloudsale.model.PushMessageModel;
import cn.zj189.cloudsale.model.PushMessageOrderModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.module.admin.adminorderdetail.AdminOrderDetailActivity;
import cn.zj189.cloudsale.module.business.businesscollection.BusinessCollectionActivity;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.TaskAccurateDetailActivity;
import cn.zj189.cloudsale.module.task.taskbatchdata.TaskBatchDataActivity;
import cn.zj189.cloudsale.module.webcompatibility.WebCompatibilityActivity;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.NotificationUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

//将GTIntentService的onReceiveMessageData方法重写，
// 收消息的处理代码写在这个方法内，
/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public class PushIntentService extends GTIntentService implements Handler.Callback {
    /**
     * Runnables posted here, such as the dialog tasks, the delayed bind retry and the batched
     * clear, run on the thread whose Looper this handler uses.
     */
    Handler handler;

    public PushIntentService() {
        // Created with the constructing thread's Looper and this service as callback, so the
        // service must be constructed on a thread that has a Looper.
        handler = new Handler(this);
    }

    /**
     * 接收服务初始化
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * 接收cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientId);

        // Every client id is sent on; bindClient itself defers the call while the login screen is
        // showing.
        bindClient(clientId);
    }

    /**
     * 可以在其中解析GT消息每条消息的内容
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A null payload does nothing at all, not even the refresh broadcast below.
        if (payload != null) {
            // Bytes are decoded with the platform default charset.
            String data = new String(payload);
            PushMessageModel pushModel = null;
            List<PushMessageListModel> pushListModel = null;
            try {
                //消息解析
                pushModel = JSON.parseObject(data, PushMessageModel.class);
                // A single message carries no id, so -1 is passed; the order, promotion, admin and
                // friend-request branches then skip their id steps. Any exception here, including
                // one thrown inside dispatch, moves on to the list parse.
                dispatchPushMessage(context, pushModel.getType(), pushModel.getBody(), -1);
            } catch (Exception e) {
                try {
                    // In the list form each item brings its own messageId, which dispatch uses for
                    // per-id broadcasts, records and clearing.
                    pushListModel = JSON.parseArray(data, PushMessageListModel.class);
                    // A null or empty list dispatches nothing but still leads to the refresh
                    // broadcast.
                    if (pushListModel != null && !pushListModel.isEmpty()) {
                        for (PushMessageListModel pushListModelItem : pushListModel) {
                            dispatchPushMessage(context, pushListModelItem.getType(), pushListModelItem.getBody(), pushListModelItem.getMessageId());
                        }
                    }
                } catch (Exception ex) {
                    try {
                        pushModel = JSON.parseObject(data, PushMessageModel.class);
                        dispatchPushMessage(context, pushModel.getType(), pushModel.getBody(), -1);
                    } catch (Exception e1) {

                        LogUtils.e(Arrays.toString(e1.getStackTrace()));
                        // When every parse fails, the raw payload text becomes the notification
                        // body under the fixed title.
                        NotificationUtils.showNotification(context, "浙江云销平台", data, null, null, 444);
                    }
                }
            }
            // Sent after any non-null payload, whether it parsed or fell back to the plain
            // notification.
            CommonsUtils.sendBroadCast(context, "BROADCAST_REFRESH_MESSAGE");

        }

    }

    /**
     * 离线消息或上线消息处理
     *
     * @param type    类型
     * @param body    内容
     * @param context 上下文
     * @param id      消息id
     */
    private void dispatchPushMessage(Context context, int type, String body, long id) {
        System.out.println("++=" + body);

        // An unknown code gives null and the message is dropped; types that PushType defines but
        // this switch has no case for, such as the tweet and schedule kinds, are ignored as well.
        PushType pushType = PushType.parse(type);
        if (pushType != null) {
            switch (pushType) {
                case SOMEONE_LOGINED:
                    // Posted so the dialog is shown on the handler's thread.
                    handler.post(new LoginDialogTask(this));
                    break;

                case NEW_ORDER: //新订单
                case CLOSE_ORDER: //订单关闭
                case DELIVER_ORDER: //订单发货
                case REMIND_ORDER: //订单发货提醒
                case Commission_Order: //佣金订单
                    // The five order kinds share this path; a body that parses to null skips the
                    // notification but still counts the Order badge and sends the refresh.
                    PushMessageOrderModel orderModel = JSON.parseObject(body, PushMessageOrderModel.class);

                    if (orderModel != null) {
                        Intent intent = null;
                        // Without an order number the notification carries no intent to open.
                        if (!TextUtils.isEmpty(orderModel.getSn())) {
                            intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("KEY_ORDER_SN", orderModel.getSn());
                        }

                        // The body text depends on the code: for CLOSE_ORDER (11) it is the close
                        // description, for the other four kinds the content field.
                        NotificationUtils.showNotification(context, pushType.getDesc(), type == PushType.CLOSE_ORDER.getCode() ? orderModel.getCloseDescription() : orderModel.getContent(), null, intent, pushType.getCode());
                    }

                    MainActivity.increasePushCount(PushKey.Order);

                    // Ids of zero or more come from list items and go out as a local broadcast
                    // with the id under the PushKey.Order name, then are recorded with
                    // addCustomerId; a single message (-1) sends the plain BROADCAST_NEW_ORDER
                    // refresh instead.
                    if (id >= 0) {
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
                        Intent intent = new Intent();
                        intent.setAction("BROADCAST_NEW_ORDER");
                        intent.putExtra(PushKey.Order.name(), id);
                        broadcastManager.sendBroadcast(intent);
                        MainActivity.addCustomerId(id);
                    } else {
                        //刷新订单列表
                        CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_ORDER");
                    }

                    break;

                // Same flow as the order kinds, except the title is fixed, the body is the type
                // description and the PartnerOrder badge is counted; the id broadcast still uses
                // the Order key.
                case PARTNER_ORDER: //兼职销售员订单
                    orderModel = JSON.parseObject(body, PushMessageOrderModel.class);

                    if (orderModel != null) {
                        Intent intent = null;

                        if (!TextUtils.isEmpty(orderModel.getSn())) {
                            intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("KEY_ORDER_SN", orderModel.getSn());
                        }


                        NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, intent, pushType.getCode());
                    }

                    MainActivity.increasePushCount(PushKey.PartnerOrder);

                    if (id >= 0) {
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
                        Intent intent = new Intent();
                        intent.setAction("BROADCAST_NEW_ORDER");
                        intent.putExtra(PushKey.Order.name(), id);
                        broadcastManager.sendBroadcast(intent);
                        MainActivity.addCustomerId(id);
                    } else {
                        //刷新订单列表
                        CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_ORDER");
                    }

                    break;
                // These three kinds only notify, with no intent, badge or id.
                case PRODUCT_OFF: //产品下架
                case PRODUCT_ON: //产品上架
                case BONUS_NEW: // 有新的收入
                    NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, null, pushType.getCode());
                    break;
                case COMPANY_MESSAGE://公司消息
                    // The broadcast goes out before the notification, and no badge is counted for
                    // company messages.
                    CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_COMPANY_MESSAGE");
                    NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, null, pushType.getCode());
                    break;
                // For each promotion kind a non-empty body is passed to the matching HtmlUrlUtils
                // builder and &mobile=true is appended, so tapping opens that page in
                // WebCompatibilityActivity; an empty body gives a notification with no intent.
                case GROUPBUY_ON:
                    CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_GROUPBUY");
                    if (!TextUtils.isEmpty(body)) {
                        Intent intent = new Intent(context, WebCompatibilityActivity.class);
                        intent.putExtra("KEY_WEB_URL", HtmlUrlUtils.getURL_Promotion_GroupBuying_Product_List(body)
                                + "&mobile=true");
                        NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, intent, pushType.getCode());
                    } else {
                        NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, null, pushType.getCode());
                    }

                    MainActivity.increasePushCount(PushKey.GroupBuy);

                    if (id >= 0 ) {
                        MainActivity.addOrderId(id);
                    }

                    break;
                // Same shape as GROUPBUY_ON, with the seckill broadcast, URL and badge.
                case SECKILL_ON:
                    CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_SECKILL");
                    if (!TextUtils.isEmpty(body)) {
                        Intent intent = new Intent(context, WebCompatibilityActivity.class);
                        intent.putExtra("KEY_WEB_URL", HtmlUrlUtils.getURL_Promotion_Seckill_Product_List(body)
                                + "&mobile=true");
                        NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, intent, pushType.getCode());
                    } else {
                        NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, null, pushType.getCode());
                    }

                    MainActivity.increasePushCount(PushKey.Seckill);

                    if (id >= 0) {
                        MainActivity.addEventId(id);
                    }

                    break;
                // Same shape as GROUPBUY_ON, with the event broadcast, invitation-detail URL and
                // Event badge.
                case PROMOTION_ON:
                    CommonsUtils.sendBroadCast(context, "BROADCAST_NEW_EVENT");
                    if (!TextUtils.isEmpty(body)) {
                        Intent intent = new Intent(context, WebCompatibilityActivity.class);
                        intent.putExtra("KEY_WEB_URL", HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(body)
                                + "&mobile=true");
                        NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, intent, pushType.getCode());
                    } else {
                        NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, null, pushType.getCode());
                    }

                    MainActivity.increasePushCount(PushKey.Event);

                    if (id >= 0) {
                        MainActivity.addGroupBuyId(id);
                    }

                    break;
                // Requests are confirmed without asking the user or showing a notification: the
                // userA field of the body is the member confirmed. A body that fails to parse is
                // only logged.
                case REQUEST_FRIEND: //加为好友请求
                    try {
                        JSONObject messageObject = JSON.parseObject(body);
                        String aMemberId = messageObject.getString("userA");
                        confirmFriend2(aMemberId, id);
                    } catch (Exception e) {
                        LogUtils.e("Exception:%s", e);
                    }

                    break;

                case FRIEND_ERROR: //添加好友失败
                case FRIEND_SUCCESS: //添加好友成功
                    // Result pushes only join the batched clear; nothing is shown.
                    addPendingMessage(id);
                    break;

                // The order number is sn, falling back to id; a notification appears only for role
                // superadmin with a number, e.g. {role: superadmin, id: 7} opens
                // AdminOrderDetailActivity with ORDER_SN "7".
                case ADMIN_ORDER: //管理员订单提醒
                    try {
                        JSONObject messageObject = JSON.parseObject(body);
                        String role = messageObject.getString("role");
                        String orderSn = messageObject.getString("sn");
                        if (TextUtils.isEmpty(orderSn)) {
                            orderSn = messageObject.getString("id");
                        }
                        if ("superadmin".equals(role) && !TextUtils.isEmpty(orderSn)) {
                            int orderStatus = messageObject.getIntValue("status");
                            FlowStatus flowStatus = FlowStatus.Companion.parse(orderStatus);
                            String status = "";
                            // Only the five listed statuses add a word to the text; any other
                            // leaves it empty, giving 您有新的订单.
                            switch (flowStatus) {
                                case WAIT_SUBMIT:
                                case WAIT_CHECK:
                                case FAIL:
                                case PASS:
                                case UNKNOWN:
                                    status = flowStatus.getDescr();
                                    break;
                                default:
                                    status = "";
                                    break;

                            }
                            Intent intent = new Intent(context, AdminOrderDetailActivity.class);
                            intent.putExtra("ORDER_SN", orderSn);
                            NotificationUtils.showNotification(context, "浙江云销平台", "您有新的" + status + "订单", null, intent, pushType.getCode());
                        }

                        // The Admin badge is counted for every body that parses, even when no
                        // notification was shown.
                        MainActivity.increasePushCount(PushKey.Admin);

                        if (id >= 0) {
                            MainActivity.addMissionId(id);
                        }
                    } catch (Exception e) {
                        LogUtils.e("Exception:%s", e);
                    }

                    break;

                case CUSTOMER_SERVICE_MESSAGE:
                    NotificationUtils.showNotification(context, "浙江云销平台", pushType.getDesc(), null, null, pushType.getCode());
                    MainActivity.increasePushCount(PushKey.CustomerService);
                    break;
                case ACCOUNT_FORBID:
                    // The raw body is handed over; the task reads its note field.
                    handler.post(new AccountDisableTask(this, body));
                    break;
                case NEW_MISSION:
                    //推送的数据
                    PushMessageMissionModel missionModel = JSON.parseObject(body, PushMessageMissionModel.class);

                    // The mission detail's id and master id are passed as strings and its status
                    // as-is; the notification body is the master name.
                    Intent intent = new Intent(context, TaskAccurateDetailActivity.class);
                    PushMessageMissionModel.MissionDetailBean missionDetailBean = missionModel.getMissionDetail();
                    intent.putExtra("missionId", String.valueOf(missionDetailBean.getId()));
                    intent.putExtra("masterId", String.valueOf(missionDetailBean.getMissionMasterId()));
                    intent.putExtra("status", missionDetailBean.getStatus());
                    NotificationUtils.showNotification(context, pushType.getDesc(), missionDetailBean.getMissionMasterName(), null, intent, pushType.getCode());

                    MainActivity.increasePushCount(PushKey.Mission);
                    break;
                case MISSION_YOU_CAN_JOIN:
                    //推送的数据
                    missionModel = JSON.parseObject(body, PushMessageMissionModel.class);

                    // Opens the batch screen for the pushed batchId, with the batch name as body.
                    intent = new Intent(context, TaskBatchDataActivity.class);
                    intent.putExtra("batchId", missionModel.getBatchId());
                    NotificationUtils.showNotification(context, pushType.getDesc(), missionModel.getBatchName(), null, intent, pushType.getCode());

                    MainActivity.increasePushCount(PushKey.Mission);
                    break;
                case MISSION_STATUS_CHANGE:
                    //推送的数据
                    missionModel = JSON.parseObject(body, PushMessageMissionModel.class);

                    // The status extra is the remark's afterStateValue parsed to an int, so that
                    // value must be numeric.
                    intent = new Intent(context, TaskAccurateDetailActivity.class);
                    intent.putExtra("missionId", String.valueOf(missionModel.getMissionDetailId()));
                    intent.putExtra("masterId", String.valueOf(missionModel.getMissionMasterId()));
                    intent.putExtra("status", Integer.parseInt(missionModel.getRemark().getAfterStateValue()));
                    PushMessageMissionModel.RemarkBean remarkBean = missionModel.getRemark();
                    // A value of "0" reads 未完成 and anything else 已完成, e.g. "1" with content X
                    // gives 已完成：X.
                    NotificationUtils.showNotification(context, pushType.getDesc(), String.format("%s完成：%s", "0".equals(remarkBean.getAfterStateValue()) ? "未" : "已", remarkBean.getContent()), null, intent, pushType.getCode());

                    MainActivity.increasePushCount(PushKey.Mission);
                    break;
                case BUSINESS_INFO:
                    // Fixed body text, and no badge is counted for this kind.
                    intent = new Intent(context, BusinessCollectionActivity.class);
                    NotificationUtils.showNotification(context, pushType.getDesc(), "收到一条新客户商机信息，点击查看", null, intent, pushType.getCode());
                    break;
            }
        }
    }

    /**
     * Friend-result ids awaiting one batched clear; being a set, a repeated id is cleared once.
     */
    HashSet<Long> pendingMessageIds = new HashSet<>();
    /**
     * One PushClearTask is created on the first pending id and then reused for every later batch.
     */
    private Runnable flushTask;

    /**
     * Adding an id cancels any scheduled clear and schedules it again, so the clear runs one
     * second after the last id. Example: id 5 at 0 s and id 6 at 0.5 s give one clear of {5, 6} at
     * about 1.5 s.
     */
    private synchronized void addPendingMessage(long id) {
        pendingMessageIds.add(id);
        if (flushTask != null) {
            handler.removeCallbacks(flushTask);
        } else {
            flushTask = new PushClearTask(this);
        }
        // 延迟合并清除，期间有新消息则重新计时
        handler.postDelayed(flushTask, 1000);
    }

    /**
     * The confirm request is sent only for a non-empty member id and its response is ignored; a
     * non-negative id is cleared at once, not through the batched set.
     */
    private void confirmFriend2(String aMemberId, long id) {
        if (!TextUtils.isEmpty(aMemberId)) {
            NetManager.create(Friend.class).confirmFriend(FriendParams.Companion.createConfirmFriend(aMemberId))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new EmptyResponseSubscriber());
        }

        if (id >= 0) {
            CommonsUtils.clearPushMessage(id);
        }
    }

    /**
     * 接收并处理CID
     *
     * @param clientId CID
     */
    void bindClient(final String clientId) {
        // While LoginActivity is the current activity, binding is put off by posting
        // DelayedBindRetryTask one second later; otherwise the Push bind call is made and
        // BindResultSubscriber gets the result. Any exception, such as one from the
        // current-activity lookup, is logged and the same delayed retry is posted.
        try {
            if (SKApplication.getCurrentActivity().getClass().getName().equals(LoginActivity.class.getName())) {
                handler.postDelayed(new DelayedBindRetryTask(this, clientId), 1000);
            } else {
                NetManager.create(Push.class).bind(PushParams.Companion.createBind(clientId))
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new BindResultSubscriber(this, false, false, clientId));
            }
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            handler.postDelayed(new DelayedBindRetryTask(this, clientId), 1000);
        }
    }

    /**
     * Sends the Push offline call with default params and ignores the response.
     */
    final void unbindClient() {
        NetManager.create(Push.class).offline(PushParams.Companion.create())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new EmptyResponseSubscriber());
    }

    /**
     * Command results, notification events and online-state changes are not acted on.
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * Returning false leaves Message handling to the Handler; the service itself only posts
     * Runnables.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Subscriber for calls whose result is not used; both callbacks are empty.
     */
    private class EmptyResponseSubscriber extends RxSubscriber<Response<String>> {

        EmptyResponseSubscriber() {
            super(false, false);
        }

        @Override
        protected void _onNext(Response<String > response) {

        }

        @Override
        protected void _onError() {

        }
    }
}
