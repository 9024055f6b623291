package cn.zj189.cloudsale.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.message.Message;
import cn.zj189.cloudsale.api.message.MessageParams;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.module.createqrcode.CreateQrCodeActivity;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;
import cn.zj189.cloudsale.module.paymentmethod.PaymentMethodActivity;
import cn.zj189.cloudsale.module.personalqrcode.PersonalQrcodeActivity;
import cn.zj189.cloudsale.module.qrcode.CaptureActivity;
import cn.zj189.cloudsale.module.statistics.MenuAdapter;
import cn.zj189.cloudsale.module.webcompatibility.WebCompatibilityActivity;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 通用工具：页面跳转、广播、对话框、相册与推送消息
 */
public class CommonsUtils {

    /**
     * Request code of the payment screen; the order detail and web screens read its result codes
     * (21 cancelled, 22 paid, 23 failed, 24 cash on delivery).
     */
    private static final int REQUEST_PAY = 11;

    /**
     * Request code of the QR scanner; the web screen reads its "result" extra.
     */
    private static final int REQUEST_SCAN = 14;

    /**
     * Sends a local broadcast with the action; the screens' RefreshReceivers listen for it.
     */
    public static void sendBroadCast(Context context, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    /**
     * A not yet shown, not cancelable progress dialog.
     */
    public static MaterialDialog getDefaultLoadingDialog(Context context) {
        return new MaterialDialog.Builder(context)
                .content("请稍等...")
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    public static void to(Context context, Class<?> clazz) {
        context.startActivity(newIntent(context, clazz));
    }

    public static void to(Fragment fragment, Class<?> clazz) {
        fragment.startActivity(new Intent(fragment.getContext(), clazz));
    }

    public static void to(Activity activity, Class<?> clazz, int requestCode) {
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    public static void toWeb(Context context, String url) {
        toWeb(context, url, false);
    }

    /**
     * Opens the url in the in-app web page; hideOptions hides its toolbar menu.
     */
    public static void toWeb(Context context, String url, boolean hideOptions) {
        Intent intent = newIntent(context, WebCompatibilityActivity.class);
        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_HIDE_OPTIONS", hideOptions);
        context.startActivity(intent);
    }

    /**
     * Opens the product's detail page; a transboundary product opens the mall version of it.
     */
    public static void toProduct(Context context, String id, String companyId, boolean isTransboundary, String classModel) {
        toWeb(context, HtmlUrlUtils.getURL_Product_Detail(id, companyId, classModel, isTransboundary) + "&mobile=1");
    }

    /**
     * Opens the product's detail page with the mission it was reached from.
     */
    public static void missionToProduct(Context context, String id, String companyId, String classModel, String missionId) {
        toWeb(context, HtmlUrlUtils.getURL_Product_Detail(id, companyId, classModel, false)
                + "&missionId=" + missionId + "&mobile=1");
    }

    /**
     * Opens a stock business (B2I) item of a counter; bizType picks the page of the business kind.
     */
    public static void fromCounterToB2I(Context context, String itemId, String companyId, String bizType, String favId, String favName) {
        String url;
        if ("JDJBYW".equals(bizType)) {
            url = HtmlUrlUtils.getURL_Stock_Business_JDJBYW_Detail(itemId);
        } else if ("TZXBYW".equals(bizType)) {
            url = HtmlUrlUtils.getURL_Stock_Business_TZXBYW_Detail(itemId);
        } else {
            url = HtmlUrlUtils.getURL_Stock_Business_Detail(itemId);
        }
        toCounterWeb(context, url, favId, favName);
    }

    /**
     * Opens a product of a counter; the page knows the counter it was opened from.
     */
    public static void fromCounterToProduct(Context context, String itemId, String companyId, String classModel, String favId, String favName) {
        toCounterWeb(context, HtmlUrlUtils.getURL_Product_Detail(itemId, companyId, classModel, false) + "&mobile=1", favId, favName);
    }

    private static void toCounterWeb(Context context, String url, String counterId, String counterName) {
        Intent intent = newIntent(context, WebCompatibilityActivity.class);
        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_COUNTER_ID", counterId);
        intent.putExtra("KEY_COUNTER_NAME", counterName);
        context.startActivity(intent);
    }

    public static void toOrderDetail(Context context, String sn) {
        Intent intent = newIntent(context, OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", sn);
        context.startActivity(intent);
    }

    public static void toOrderDetail(Fragment fragment, String sn) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra("KEY_ORDER_SN", sn);
        fragment.startActivity(intent);
    }

    /**
     * Opens the order's logistics, shown on the order's web page.
     */
    public static void toLogistics(Fragment fragment, String sn) {
        toWeb(fragment.getContext(), HtmlUrlUtils.getURL_SK_Order(sn) + "&mobile=1");
    }

    /**
     * Opens the payment screen for the order; a non-empty method asks for its charge at once.
     */
    public static void toPay(Fragment fragment, String sn, String method) {
        Intent intent = new Intent(fragment.getContext(), PaymentMethodActivity.class);
        intent.putExtra("KEY_PAYMENT_SN", sn);
        intent.putExtra("KEY_PAYMENT_METHOD", method);
        fragment.startActivityForResult(intent, REQUEST_PAY);
    }

    /**
     * Opens the payment screen for the order; forResult reports the outcome to the activity.
     */
    public static void toPay(Activity activity, String sn, boolean forResult) {
        Intent intent = new Intent(activity, PaymentMethodActivity.class);
        intent.putExtra("KEY_PAYMENT_SN", sn);
        if (forResult) {
            activity.startActivityForResult(intent, REQUEST_PAY);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the payment screen offering the ways the order supports ("cod", "both" or online).
     */
    public static void toPaySupport(Fragment fragment, String sn, String paySupport) {
        Intent intent = new Intent(fragment.getContext(), PaymentMethodActivity.class);
        intent.putExtra("KEY_PAYMENT_SN", sn);
        intent.putExtra("KEY_PAYSUPPORT", paySupport);
        fragment.startActivityForResult(intent, REQUEST_PAY);
    }

    public static void toQrcodeScanner(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_SCAN);
    }

    public static void toQrcodeScanner(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), CaptureActivity.class), REQUEST_SCAN);
    }

    public static void toPersonalQrcode(Fragment fragment, String id, String name, String portrait) {
        Intent intent = new Intent(fragment.getContext(), PersonalQrcodeActivity.class);
        intent.putExtra("KEY_QRCODE_ID", id);
        intent.putExtra("KEY_QRCODE_NAME", name);
        intent.putExtra("KEY_QRCODE_PORTRAIT", portrait);
        fragment.startActivity(intent);
    }

    public static void createQrCode(Context context, String name, String key, String icon) {
        createQrCode(context, false, name, key, icon, false, 0);
    }

    public static void createQrCode(Context context, String name, String key, String icon, boolean isProduct, int des) {
        createQrCode(context, false, name, key, icon, isProduct, des);
    }

    /**
     * Opens the QR code preview of key. icon "MP" means key is already the address of a
     * mini-program code image; des picks the tip text; share shares as soon as the code is drawn.
     */
    public static void createQrCode(Context context, boolean share, String name, String key, String icon, boolean isProduct, int des) {
        Intent intent = newIntent(context, CreateQrCodeActivity.class);
        intent.putExtra("share", share);
        intent.putExtra("name", name);
        intent.putExtra("key", key);
        intent.putExtra("icon", icon);
        intent.putExtra("product", isProduct);
        intent.putExtra("des", des);
        context.startActivity(intent);
    }

    /**
     * Lets the user invite part-time salespeople by link or by the invitation mini-program code.
     */
    public static void invitePartners(final Activity activity) {
        new MaterialDialog.Builder(activity)
                .title("邀请兼职销售员")
                .items("分享链接", "分享小程序码")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            ShareUtil.Companion.getInstance().shareMain(activity,
                                    ShareUtil.Companion.getTYPE_WEB(),
                                    "加入浙江云销平台，带你赚钱带你飞",
                                    "加入我的团队，分享商品，轻松赚取丰厚佣金",
                                    HtmlUrlUtils.getURL_InvitePartners(),
                                    UserUtils.getUserInfo().getPortrait(),
                                    null, null);
                        } else {
                            createQrCode(activity, false, "邀请兼职销售员", HtmlUrlUtils.getURL_InvitePartners_MP(), "MP", false, 4);
                        }
                    }
                })
                .show();
    }

    /**
     * Logs the user out and opens the login screen as the only screen. Nothing opens while a login
     * screen is open (in front, or under the signed-out screens it opened: register, WeChat login,
     * forgotten password), so a missing user read there does not reopen it; a login screen left
     * under the main screen (a WeChat login finishes only its own page) does not count.
     */
    public static void toLoginAndClear(Context context) {
        SKApplication.setUserModel(null);
        List<Activity> stack = TaskManager.getInstance().getStack();
        for (int i = stack.size() - 1; i >= 0 && !(stack.get(i) instanceof MainActivity); i--) {
            if (stack.get(i) instanceof LoginActivity) {
                return;
            }
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 异地登录提示
     */
    public static void showToLoginDialog(final Context context) {
        Activity activity = SKApplication.getCurrentActivity();
        if (activity == null) {
            toLoginAndClear(context);
            return;
        }
        new MaterialDialog.Builder(activity)
                .title("下线通知")
                .content("您的账号已在其他设备登录，请重新登录")
                .positiveText("重新登录")
                .cancelable(false)
                .onPositive(new ToLoginCallback(context))
                .show();
    }

    /**
     * 账号被禁用提示
     */
    public static void accountDisableDialog(String note) {
        Context context = SKApplication.getContext();
        Activity activity = SKApplication.getCurrentActivity();
        if (activity == null) {
            toLoginAndClear(context);
            return;
        }
        new MaterialDialog.Builder(activity)
                .title("账号已禁用")
                .content(note == null ? "" : note)
                .positiveText("知道了")
                .cancelable(false)
                .onPositive(new ToLoginCallback(context))
                .show();
    }

    /**
     * Copies the image into the system gallery and asks the media scanner to index the file.
     */
    public static void saveToAlbum(Context context, File file) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        UIHelper.showAlbum(context, file);
    }

    public static String dateFormat(String pattern, long millis) {
        return UIHelper.formatDate(pattern, millis);
    }

    /**
     * Marks the pushed messages read on the server, so they are not delivered again.
     */
    public static void clearPushMessage(Collection<Long> messageIds) {
        List<String> ids = new ArrayList<>();
        for (Long id : messageIds) {
            ids.add(String.valueOf(id));
        }
        if (ids.isEmpty()) {
            return;
        }
        RxManager.getInstance().subscribe(CommonsUtils.class,
                NetManager.create(Message.class).read(new MessageParams.Ids(ids)),
                new RxSubscriber<Response<String>>(false, false) {
                    @Override
                    protected void _onNext(Response<String> response) {
                    }

                    @Override
                    protected void _onError() {
                        LogUtils.e("clearPushMessage:%s", message);
                    }
                });
    }

    public static void clearPushMessage(long messageId) {
        clearPushMessage(Collections.singletonList(messageId));
    }

    /**
     * Drops the page data collected for usage reporting when a detail or list screen closes.
     */
    public static void clearPageAndData() {
        ReporterUtils.instance.clearAll();
    }

    /**
     * A dark popup menu list of strings; the caller fills the adapter (a CommonAdapter of String).
     */
    public static RecyclerView getDarkRecycler(Context context, CommonAdapter.OnItemClickListener listener) {
        RecyclerView recyclerView = (RecyclerView) View.inflate(context, R.layout.menu_popup_window, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MenuAdapter adapter = new MenuAdapter();
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * An intent that may be started from any context; outside an activity it opens a new task.
     */
    private static Intent newIntent(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static class ToLoginCallback implements MaterialDialog.SingleButtonCallback {
        private final Context context;

        ToLoginCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            dialog.dismiss();
            toLoginAndClear(context);
        }
    }
}
