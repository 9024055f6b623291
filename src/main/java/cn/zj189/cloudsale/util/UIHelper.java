/*
 * Static helpers used across the app for finding and toggling views, building MaterialDialog
 * prompts, formatting times and prices, configuring WebViews, drag-sorting RecyclerView lists, and
 * adjusting screen density. Resource lookups, toasts and fonts go through getApplicationContext(),
 * which returns SKApplication.getContext(), so they need no Context argument. Two pieces of static
 * state are shared: mToast is reused by both toast methods, and the pair of density fields is
 * captured once by setCustomDensity. Some helpers rely on call order: imageUpload asks for
 * permissions with request codes 1 and 2, and the activity must pass the results to
 * onRequestPermissionsResult. layoutShowError and layoutShowSuccess are used as a pair around a
 * load.
 */
package cn.zj189.cloudsale.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.live.livetrain.PayResult;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.network.ServerRequest;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * UI通用方法
 */
public class UIHelper {

    /**
     * The one Toast shared by showToast and showToastL. It is created on first use with the
     * caller's duration, and later calls only replace its text. So if showToastL runs first, every
     * later showToast is also long, and the reverse.
     */
    private static Toast mToast;

    /**
     * System density recorded by the first setCustomDensity call. Zero means nothing has been
     * captured yet, and that check decides whether the config listener is registered.
     */
    private static float sNoncompactDensity;
    /**
     * System scaled density (density times font scale), recorded together with sNoncompactDensity.
     * It is refreshed by the registered listener when the font scale changes, so text keeps
     * following the user's font size.
     */
    private static float sNoncompactScaledDensity;

    /**
     * 某个控件隐藏
     * @param view 控件所属View
     * @param id 控件所属ID
     * @param <T> 控件类型
     * @return 控件
     */
    public static <T> T hide(View view, @IdRes int id) {
        // If the id is not found, v is null: nothing is hidden and null is returned. The cast to T
        // is unchecked, so a wrong target type fails only at the caller's assignment.
        View v = get(view, id);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        return (T) v;
    }

    /**
     * 控件显示
     * @param view 控件所属View
     * @param id 控件所属ID
     */
    public static <T> T show(View view, @IdRes int id) {
        // Mirrors hide: a missing id changes nothing and returns null. The unchecked cast fails at
        // the caller if T does not match the view's type.
        View v = get(view, id);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
        return (T) v;
    }

    /**
     * 控件移除
     * @param view 控件所属View
     */
    public static View removeSelf(View view, @IdRes int id) {
        // A missing id leaves v null, so getParent throws. A parent that is not a ViewGroup fails
        // the cast. Both cases are caught and logged, and v (possibly null) is returned unchanged.
        View v = get(view, id);
        try {
            ((ViewGroup) v.getParent()).removeView(v);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        return v;
    }

    /**
     * 控件移除
     * @param view 控件
     */
    public static View removeSelf(View view) {
        // A view with no parent makes removeView throw on the null cast result. That exception and
        // any other are logged, not rethrown, so the method always returns its argument.
        try {
            ((ViewGroup) view.getParent()).removeView(view);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        return view;
    }

    /**
     * 控件显示
     * @param view 控件所属View
     * @param ids 控件所属ID集合
     */
    public static void show(View view, @IdRes int... ids) {
        // A call with exactly one id binds to the fixed-arity generic show, not to this varargs
        // overload, because Java tries non-varargs candidates first. So this loop delegates and
        // does not recurse. A null array does nothing.
        if (ids != null) {
            for (int id : ids) show(view, id);
        }
    }

    /**
     * 控件隐藏
     * @param view 控件所属View
     * @param id 控件所属ID集合
     */
    public static void hide(View view, @IdRes int... id) {
        // Unlike the varargs show, a null or empty id list hides the parent view itself. For
        // example, hide(root) hides root, while hide(root, a, b) hides only children a and b.
        int size = (id != null && id.length > 0) ? id.length : 0;
        if (size == 0) {
            view.setVisibility(View.GONE);
        } else {
            for (int i : id) {
                hide(view, i);
            }
        }
    }

    /**
     * Get控件
     * @param view 控件所属View
     * @param id 控件所属ID
     * @return 控件
     */
    public static <T> T get(View view, @IdRes int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Get内容
     * @param textView TextView
     * @return 内容
     */
    public static String getString(TextView textView) {
        // The text is trimmed, so leading and trailing whitespace never reaches callers.
        // getStringForView below does not trim.
        return textView.getText().toString().trim();
    }

    /**
     * 返回内容
     * @param view 目标TextView
     * @param id 目标资源id
     * @return 内容
     */
    public static String getStringForView(View view, @IdRes int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * 目标TextView为空
     * @param view 目标TextView
     * @return 空
     */
    public static boolean isEmpty(TextView view) {
        // Because getString trims, a whitespace-only text such as "   " counts as empty.
        return TextUtils.isEmpty(getString(view));
    }

    /**
     * TextView 设置中划线
     * @param view  目标TextView、View
     * @param id    目标资源id
     */
    public static void setStrikeout(View view, @IdRes int id) {
        TextView tv = get(view, id);
        // Turns on the strike-through flag on the view's own paint. It stays on for every later
        // text set on that TextView until it is cleared.
        TextPaint paint = tv.getPaint();
        //中划线
        paint.setStrikeThruText(true);
    }

    /**
     * 设置TextView文本
     * @param view 父View
     * @param id TextView子View对应ID
     * @param value 设置的文本内容
     */
    public static void setText(View view, @IdRes int id, String value) {
        TextView tv = view.findViewById(id);
        tv.setText(value);
    }

    /**
     * 设置TextView文本字体大小
     * @param tv TextView
     * @param id ID-dimens
     */
    public static void setTextSize(TextView tv, @DimenRes int id) {
        // getDimensionPixelSize rounds the resource to whole pixels. Passing COMPLEX_UNIT_PX stops
        // the value being scaled again: 14sp at scaledDensity 3 becomes 42 px, and it is set as
        // exactly 42 px.
        float size = tv.getResources().getDimensionPixelSize(id);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * 设置TextView文本颜色
     * @param view 父View
     * @param id TextView子View对应ID
     * @param colorId 颜色资源ID
     */
    public static void setTextColor(View view, @IdRes int id, @ColorRes int colorId) {
        TextView tv = view.findViewById(id);
        // The color is resolved through the application context by getColor, not through the
        // view's own context.
        tv.setTextColor(getColor(colorId));
    }

    /**
     * 调用拨号界面
     *
     * @param context Context
     * @param phoneNum 电话号码
     */
    public static void callPhone(Context context, final Uri phoneNum) {
        // The prompt shows the number with its "tel:" prefix removed, so "tel:123" shows as "123".
        // The dialog cannot be cancelled by back or an outside tap. Only the positive button
        // starts ACTION_CALL, using the original Uri.
        new MaterialDialog.Builder(context)
                .content(phoneNum.toString().replace("tel:", ""))
                .negativeText("取消")
                .positiveText("呼叫")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(phoneNum);
                        context.startActivity(intent);
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * 发送短信
     *
     * @param conetxt Context
     * @param smsUri 普通短信地址
     */
    public static void sendMessage(Context conetxt, final Uri smsUri) {
        // The prompt strips the "smsto:" scheme for display. Confirming opens the SMS app with
        // ACTION_SENDTO and the unchanged Uri, with no message text.
        new MaterialDialog.Builder(conetxt)
                .content("是否向" + smsUri.toString().replace("smsto:", "") + "发送短信")
                .negativeText("取消")
                .positiveText("去发送")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SENDTO);
                        intent.setData(smsUri);
                        conetxt.startActivity(intent);
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * 发送短信
     *
     * @param conetxt Context
     * @param smsUri 普通短信地址
     * @param body 短信内容
     */
    public static void sendMessage(Context conetxt, final Uri smsUri, final String body) {
        // Same flow as the two-argument overload, but the body is put into the "sms_body" extra so
        // the SMS app opens with the text already filled in.
        new MaterialDialog.Builder(conetxt)
                .content("是否向" + smsUri.toString().replace("smsto:", "") + "发送短信")
                .negativeText("取消")
                .positiveText("去发送")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SENDTO);
                        intent.setData(smsUri);
                        intent.putExtra("sms_body", body);
                        conetxt.startActivity(intent);
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * 通知媒体库扫描文件
     *
     * @param context Context
     * @param file File
     */
    public static void showAlbum(Context context, File file) {
        // Broadcasts a media-scanner request for this one file so that it shows up in gallery
        // apps. The file Uri is built with Uri.fromFile.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 打开键盘
     *
     * @param context Context
     * @param editText View
     */
    public static void openSoftInput(Context context, View editText) {
        // Focus is requested before showSoftInput, because the input method attaches to the
        // focused view. The flags value 0 asks for a plain show.
        editText.setFocusable(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * 关闭键盘
     *
     * @param context Context
     * @param editText View
     */
    public static void closeSoftInput(Context context, View editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides whatever keyboard belongs to the window that holds editText. That view only
        // supplies the window token.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * MaterialDialog SingleButtonCallback回调
     */
    public static void confirmDialog(Context context, String content,
                                     MaterialDialog.SingleButtonCallback callback) {
        // Only the positive button has a callback. The negative button just closes the dialog.
        new MaterialDialog.Builder(context).content(content)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(callback)
                .show();
    }

    /**
     * MaterialDialog SingleButtonCallback回调
     */
    public static void confirmDialog(Context context, int resourceId,
                                     MaterialDialog.SingleButtonCallback callback) {
        // Same as the String overload, but the message is read from a string resource id.
        new MaterialDialog.Builder(context).content(resourceId)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(callback)
                .show();
    }

    /**
     * The dialog is built but not shown, so callers call show() themselves. It cannot be cancelled
     * by the user and shows an indeterminate spinner, so it must be dismissed in code, for example
     * with safeDismissDialog.
     */
    public static MaterialDialog createLoadingDialog(Context context, String content) {
        return new MaterialDialog.Builder(context).content(content)
                .cancelable(false)
                .progress(true, 0)
                .build();
    }

    /**
     * 需要知道dismiss失败的哪行代码报错
     */
    public static Dialog safeDismissDialog(Dialog dialog) {
        // Nothing is done for a null or hidden dialog. Errors thrown while dismissing, such as
        // when the owning window is already gone, are logged instead of crashing. The same
        // reference is returned.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog.cancel();
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
            }
        }
        return dialog;
    }

    /**
     * 格式化倒计时时间
     * <p>
     * countDown 300000  result 5分0秒
     *
     * @param countDown 当前剩余倒计时时间
     * @return result 格式化后的倒计时时间
     */
    public static String formatCountDown(long countDown) {
        StringBuilder time = new StringBuilder();
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;

        // Milliseconds are rounded to whole seconds, then split into days, hours, minutes and
        // seconds. For example, 3,723,400 ms becomes 3723 s, which is 0 days, 1 hour, 123 s left,
        // so 2 minutes and 3 seconds, giving "1时2分3秒".
        int diff = Math.round(countDown / (float) 1000);

        day = (int) Math.floor(diff / 60.0 / 60.0 / 24.0);
        diff = diff - day * 60 * 60 * 24;

        hour = (int) Math.floor(diff / 60.0 / 60.0);
        diff = diff - hour * 60 * 60;

        minute = (int) Math.floor(diff / 60.0);

        second = (int) Math.floor(diff - minute * 60);

        // Units above the largest non-zero unit are left out, but every smaller unit is printed,
        // so 86,400,000 ms gives "1天0时0分0秒". The seconds are always printed, so 0 gives "0秒".
        if (day > 0) time.append(day).append("天");

        if (hour > 0 || day > 0) {
            time.append(hour).append("时");
        }

        if (minute > 0 || hour > 0 || day > 0) {
            time.append(minute).append("分");
        }

        time.append(second).append("秒");

        return time.toString();
    }

    /**
     * 格式化倒计时时间
     * <p>
     * countDown 300000  result 05:00
     *
     * @param countDown 当前剩余倒计时时间
     * @return result 格式化后的倒计时时间 00:09
     */
    public static String formatCountDown2(long countDown) {
        StringBuilder time = new StringBuilder();
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;

        // Uses the same split as formatCountDown but prints zero-padded clock style. For example,
        // 300000 ms gives "05:00", 9000 gives "00:09", and 3,723,400 gives "01:02:03".
        int diff = Math.round(countDown / (float) 1000);

        day = (int) Math.floor(diff / 60.0 / 60.0 / 24.0);
        diff = diff - day * 60 * 60 * 24;

        hour = (int) Math.floor(diff / 60.0 / 60.0);
        diff = diff - hour * 60 * 60;

        minute = (int) Math.floor(diff / 60.0);

        second = (int) Math.floor(diff - minute * 60);

        // Days are still printed as a prefix, and the hours segment appears whenever days do. So
        // exactly one day gives "1天00:00:00". Values of 10 or more are printed without padding.
        if (day > 0) time.append(day).append("天");
        if (hour > 0 || day > 0) {
            time.append(hour < 10 ? "0" + hour : hour).append(":");
        }
        if (minute > 0 || hour > 0 || day > 0) {
            time.append(minute < 10 ? "0" + minute : minute).append(":");
        } else {
            time.append("00").append(":");
        }
        time.append(second < 10 ? "0" + second : second);

        return time.toString();
    }

    /**
     * 通过TextView设置字体
     *
     * @param tv TextView
     * @param fontPath 字体路径
     */
    public static void setFontType(TextView tv, String fontPath) {
        // fontPath is relative to the assets folder. A new Typeface is created on every call, with
        // no caching, so callers that style many views repeat the asset load each time.
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getResources().getAssets(),
                fontPath);
        tv.setTypeface(tf);
    }

    /**
     * 通过TextView设置字体
     *
     * @param view 父View
     * @param id TextView对应ID
     * @param fontPath 字体
     */
    public static void setFontType(View view, @IdRes int id, String fontPath) {
        setFontType((TextView) view.findViewById(id), fontPath);
    }

    /**
     * 设置字体
     *
     * @param fontPath 字体
     * @param view 父View
     * @param ids TextView对应ID集合
     */
    public static void setFontType(String fontPath, View view, int... ids) {
        // The argument order differs from the other overloads (the font path comes first), and the
        // same font is applied to each listed child TextView.
        for (int id : ids) setFontType(view, id, fontPath);
    }

    /**
     * 获得字符串资源
     *
     * @param id 资源id
     * @return String
     */
    public static String getString(int id) {
        // This and the other resource helpers below resolve through the application context, so
        // they work without a Context argument but depend on SKApplication.getContext() being
        // available.
        return getApplicationContext().getResources().getString(id);
    }

    /**
     * 获得字符串数组资源
     *
     * @param id 资源id
     * @return String[]
     */
    public static String[] getStringArray(int id) {
        return getApplicationContext().getResources().getStringArray(id);
    }

    /**
     * 获得Pixel
     *
     * @param id 资源id
     * @return Pixel
     */
    public static int getPixel(@DimenRes int id) {
        // Rounds the dimension to whole pixels, so a value such as 0.5dp at density 1 becomes 1
        // px, never 0.
        return getApplicationContext().getResources().getDimensionPixelSize(id);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getApplicationContext(), colorId);
    }

    public static Context getApplicationContext() {
        return SKApplication.getContext();
    }

    public static String getAppVersion() {
        PackageInfo packageInfo;
        try {
            // Reads this app's own package info with flags 0. A lookup failure is logged and gives
            // "" here and 0 in getAppCode.
            packageInfo = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getApplicationInfo().packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("Exception:%s", e);
        }
        return "";
    }

    public static int getAppCode() {
        PackageInfo packageInfo;
        try {
            packageInfo = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getApplicationInfo().packageName, 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("Exception:%s", e);
        }
        return 0;
    }

    public static void showToast(final CharSequence message) {
        // The toast is posted to the UI thread of the activity reported by
        // SKApplication.getCurrentActivity(), so this method can be called from any thread. When
        // no activity is current, the message is dropped silently.
        Activity lastElement = SKApplication.getCurrentActivity();
        if (lastElement != null) lastElement.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A single shared toast is kept so that quick successive messages replace each
                    // other instead of queueing.
                    if (mToast == null) {
                        mToast = Toast.makeText(getApplicationContext(), message,
                                Toast.LENGTH_SHORT);
                    }
                    mToast.setText(message);
                    mToast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showToastL(final CharSequence message) {
        // This does not force a long duration. If mToast already exists, it keeps whatever
        // duration it was created with.
        Activity lastElement = SKApplication.getCurrentActivity();
        if (lastElement != null) lastElement.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mToast == null) {
                        mToast = Toast.makeText(getApplicationContext(), message,
                                Toast.LENGTH_LONG);
                    }
                    mToast.setText(message);
                    mToast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 启动Activity
     *
     * @param context Context
     * @param cls Class
     */
    public static void startActivity(Context context, Class cls) {
        // No intent flags are added, so callers are expected to pass an Activity context.
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 剪切板复制,并Toast提示
     *
     * @param context Context
     * @param content String
     * @param des String
     */
    public static void copyText(Context context, String content, String des) {
        // The clip is stored as plain text with the label "text". The confirmation toast des is
        // shown only when the clipboard service is available.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText("text", content));
            showToast(des);
        }
    }

    public static void copyTextListener(View view, boolean longClick, final String content,
                                        final String des) {
        // A long-click listener returns true, which consumes the event so no click follows. When
        // longClick is false, a normal click listener is installed instead. content is captured
        // now, so later changes to the source are not copied.
        if (longClick) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copyText(v.getContext(), content, des);
                    return true;
                }
            });
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(v.getContext(), content, des);
            }
        });
    }

    /**
     * 用户协议弹框，已同意且有回调时直接回调
     */
    @SuppressLint("ResourceAsColor")
    public static void checkUserAgreementStatus(final UserAgreementCallback mCallback) {
        // hadCancelCallback is true only when a callback was given. With a callback and an
        // agreement already stored, onAgree runs at once and no dialog appears. A null callback,
        // as in showAgreement, always shows the dialog.
        boolean hadCancelCallback = mCallback != null;
        if (hadCancelCallback && (boolean) SPUtils.get("had_agree_user_agreement", false)) {
            mCallback.onAgree();
        } else {
            // The dialog is attached to the last activity on the TaskManager stack, not to a
            // caller-supplied context.
            Context context =
                    TaskManager.getInstance().getStack().lastElement();
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(
                    "云销用户协议")
                    .customView(R.layout.dialog_user_agreement, true)
                    .positiveText("已阅读并同意")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            UIHelper.safeDismissDialog(dialog);
                            // Agreement is saved before the callback runs, so a callback that
                            // calls this method again gets the immediate-agree path.
                            SPUtils.save("had_agree_user_agreement", true);
                            if (mCallback != null) mCallback.onAgree();
                        }
                    })
                    .cancelable(false)
                    .autoDismiss(true);
            // The decline button is added only when a callback exists. The read-only view from
            // showAgreement can therefore only be closed by accepting, which also stores the
            // agreement.
            if (hadCancelCallback) {
                builder.negativeText("不同意")
                        .negativeColor(R.color.dialog_negative_text)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                                @NonNull DialogAction which) {
                                UIHelper.safeDismissDialog(dialog);
                                // Declining stores false, so the next call with a callback shows
                                // the dialog again.
                                SPUtils.save("had_agree_user_agreement", false);
                                if (mCallback != null) mCallback.onCancel();
                            }
                        });
            }
            // The dialog is built before it is shown so that the WebView inside the custom layout
            // can be found through the dialog's window and given the bundled HTML asset to load.
            MaterialDialog md = builder.build();
            ((WebView) md.getWindow().findViewById(R.id.wv_md_user_agreement)).loadUrl(
                    "file:///android_asset/爽快云销用户协议.html");
            md.show();
        }
    }

    public static void showAgreement() {
        // Passing null skips the stored-agreement shortcut, so the agreement text is always shown,
        // with only the accept button.
        checkUserAgreementStatus(null);
    }

    public static void initWebView(WebView webView) {
        // Replaces the default user agent with a fixed string and turns on JavaScript. On Lollipop
        // and later, it also allows mixed content in compatibility mode and third-party cookies.
        // Older versions only turn on cookies globally.
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString("UnizoneWebView");
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccess(true);
        // Zoom support and the built-in zoom controls are turned off, and the on-screen zoom
        // buttons are hidden. On versions before Honeycomb this is done through
        // ZoomButtonsController.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            new ZoomButtonsController(webView).getZoomControls().setVisibility(View.GONE);
        }
        // Images from the network are blocked. A caller that needs them must call
        // setBlockNetworkImage(false), for example once the page has loaded.
        settings.setBlockNetworkImage(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
    }

    public static void initWebViewEasy(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Keeps the default user agent by writing it back unchanged. Wide viewport together with
        // overview mode scales pages to fit the view width.
        settings.setUserAgentString(settings.getUserAgentString());
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public static void loadJavaScript(WebView webView, String js, ValueCallback<String> callback) {
        if (webView != null) {
            // On KitKat and later, evaluateJavascript delivers the script's result to callback. On
            // older versions the script runs through loadUrl and callback is never called. A null
            // webView is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("javascript:" + js, callback);
            } else {
                webView.loadUrl("javascript:" + js);
            }
        }
    }

    /**
     * 显示错误布局，点击后重试
     */
    public static void layoutShowError(Context context, ViewGroup group, MyFunction function) {
        // For a LinearLayout, every child is hidden the first time so the error view can take
        // their place. On a repeat call, the old error view is removed but the children stay
        // hidden.
        if (group instanceof LinearLayout) {
            View errorView = group.findViewById(R.id.load_error_layout);
            if (errorView != null) {
                group.removeView(errorView);
            } else {
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    group.getChildAt(i).setVisibility(View.GONE);
                }
            }
            newErrorLayout(context, group, function);
        } else if (group instanceof RelativeLayout || group instanceof FrameLayout) {
            View errorView = group.findViewById(R.id.load_error_layout);
            if (errorView != null) {
                group.removeView(errorView);
            }
            newErrorLayout(context, group, function);
        }
    }

    /**
     * 移除错误布局，恢复内容显示
     */
    public static void layoutShowSuccess(ViewGroup group) {
        // All LinearLayout children are made visible, including any that were hidden before the
        // error was shown. The error view is removed afterward so that it does not stay on screen.
        if (group instanceof LinearLayout) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                group.getChildAt(i).setVisibility(View.VISIBLE);
            }
            View errorView = group.findViewById(R.id.load_error_layout);
            if (errorView != null) {
                group.removeView(errorView);
            }
        } else if (group instanceof RelativeLayout || group instanceof FrameLayout) {
            View errorView = group.findViewById(R.id.load_error_layout);
            if (errorView != null) {
                group.removeView(errorView);
            }
        }
    }

    private static void newErrorLayout(Context context, ViewGroup group, MyFunction callable) {
        // The error view is as wide as its parent and as tall as the group currently is. If the
        // group has not been laid out yet, that height is 0.
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, group.getHeight());
        // It is inflated with attachToRoot false so that the layout params set below apply when
        // addView attaches it.
        View errorView = LayoutInflater.from(context).inflate(R.layout.layout_load_error, group, false);
        errorView.setLayoutParams(params);
        final ProgressBar progressBar = errorView.findViewById(R.id.load_error_progress);
        final TextView textView = errorView.findViewById(R.id.load_error_text);
        group.addView(errorView);
        // 点击后显示加载中并重试
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                callable.callback();
            }
        });
    }

    /**
     * 格式化消息时间
     */
    public static String formatMessage(long time) {
        // Integer division rounds each unit down. For example, 90 s ago gives "1分钟前", 2.5 hours
        // gives "2小时前", and 49 hours gives "2天前". A time in the future gives a negative
        // difference, which reads as "刚刚".
        long tt = System.currentTimeMillis() - time;
        if (tt < 1 * 60 * 1000) {
            return "刚刚";
        }
        if (tt < 60 * 60 * 1000) {
            return tt / 1000 / 60 + "分钟前";
        }
        if (tt < 24 * 60 * 60 * 1000) {
            return tt / 1000 / 60 / 60 + "小时前";
        }
        return tt / 1000 / 60 / 60 / 24 + "天前";
    }

    /**
     * 按指定格式格式化时间
     */
    public static String formatDate(String format, long time) {
        // A new SimpleDateFormat is made on every call because that class is not thread-safe.
        // format treats the long as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(time);
    }

    /**
     * 通过时间格式化获取Date
     */
    public static Date getDate(String format, String time) {
        // If parsing fails, the error is logged and the current time is returned, so callers
        // cannot tell a parse failure from "now".
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            LogUtils.e("Exception:%s", e);
        }
        return new Date();
    }

    /**
     * 格式化金额
     *
     * @return String
     */
    public static String formatPrice(double price) {
        // The format resource is applied to a double here and to a String in the overload below.
        // So its placeholder must accept both, such as %s. A %.2f placeholder would throw for the
        // String version.
        return String.format(getString(R.string.format_price), price);
    }

    /**
     * 格式化金额
     *
     * @return String
     */
    public static String formatPrice(String price) {
        return String.format(getString(R.string.format_price), price);
    }

    public static String getPrice(double price) {
        // Always two decimal places in the default locale, so 12.5 gives "￥12.50". Locales that
        // use a comma as the decimal mark print "￥12,50".
        return String.format(Locale.getDefault(), "￥%.2f", price);
    }

    public static int getDrawable(Context context, String name) {
        Resources resources = context.getResources();
        // Looks up a drawable id by its resource name in this app's package. It returns 0 when no
        // drawable has that name.
        return resources.getIdentifier(name, "drawable", context.getApplicationInfo().packageName);
    }

    /**
     * 分享方式选择弹框
     *
     * @param context Context
     * @param items items
     * @param title shareTitle
     * @param text shareText
     * @param link shareLink
     * @param imageUrl shareImageUrl
     * @param listener listener
     */
    public static void shareDialog(final Context context, final @ArrayRes int items,
                                   final String title, final String text, final String link,
                                   final String imageUrl, final ShareUtil.ShareListenerAdapter listener) {
        // The items come from an array resource, and the handler matches their display text, not
        // their position. So array entries must match these texts exactly. Any other text, and the
        // mini-program entry, does nothing.
        new MaterialDialog.Builder(context).title("分享方式")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which,
                                            CharSequence itemText) {
                        switch (itemText.toString()) {
                            case "分享链接":
                                if (listener != null) {
                                    listener.shareLink(context, title, text, link, imageUrl);
                                }
                                break;
                            case "分享二维码":
                                if (listener != null) {
                                    // shareQrCode takes imageUrl before link, which is a different
                                    // order from shareLink.
                                    listener.shareQrCode(context, title, text, imageUrl, link);
                                }
                                break;
                            case "分享海报":
                                if (listener != null) {
                                    listener.sharePoster(context, title, link);
                                }
                                break;
                            case "复制短链":
                                if (listener != null) listener.shareShortLink(context, link);
                                break;
                            case "分享小程序":
                                break;
                            case "为兼职销售员生成二维码":
                                listener.genQrCodeBySecondLevel(link, title, text, imageUrl, link);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    @SuppressWarnings("unchecked")
    public static <A extends CommonAdapter> void dragSort(RecyclerView recyclerView,
                                                          final A adapter,
                                                          final MyFunction callable) {
        // Grid layouts may drag in all four directions and other layout managers only vertically.
        // Swiping is turned off (swipe flags 0), so onSwiped is never needed.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // 拖拽
                    dragFlags =
                            ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                } else {
                    // 上下拖拽
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }

                int swipeFlags = 0;

                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder,
                                  ViewHolder target) {
                // Moves the item by swapping neighbors one step at a time, so the other items
                // shift instead of trading places. Moving from 1 to 4 in [A,B,C,D,E] swaps (1,2),
                // (2,3), (3,4) and gives [A,C,D,E,B]. adapter.getData() must allow set, which
                // Collections.swap uses.
                final int fromPosition = viewHolder.getAdapterPosition();
                final int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);

                // The callback runs on every onMove step, which can be many times during one drag,
                // not once when the item is dropped.
                callable.callback();
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                // After the drop, errors from the default cleanup are logged. A full rebind
                // follows so that holders bound during notifyItemMoved show their final positions.
                try {
                    super.clearView(recyclerView, viewHolder);
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                adapter.notifyDataSetChanged();
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public static void rvGone(View view, boolean visible) {
        // The view must have RecyclerView.LayoutParams, so it must be a RecyclerView item, or the
        // cast fails. Hiding sets the size and all margins to zero so the item takes no space.
        // Showing restores wrap-content height and full width but not the margins cleared earlier.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visible) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
            params.leftMargin = 0;
            params.topMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
        }
        view.setLayoutParams(params);
    }

    /**
     * 置空InputMethodManager持有的View引用，避免内存泄漏
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        // Meant to be called when an activity is destroyed. All three fields are looked up before
        // any is cleared, so if even one field is missing, none is cleared.
        if (destContext == null) {
            return;
        }

        try {
            InputMethodManager imm =
                    (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }

            String[] arr = new String[] { "mCurRootView", "mServedView", "mNextServedView" };
            Class<?> imm_clz = imm.getClass();
            Field[] fields = new Field[arr.length];
            for (int i = 0; i < arr.length; i++) {
                fields[i] = imm_clz.getDeclaredField(arr[i]);
            }
            for (Field f : fields) {
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                // Each view held by the InputMethodManager that belongs to the destroyed context
                // is set to null so it is no longer reachable. Any failure, including on
                // platform versions that lack these fields, is only logged.
                Object held = f.get(imm);
                // Only a view whose context is exactly destContext is cleared. Views that belong
                // to other contexts stay referenced.
                if (held instanceof View && ((View) held).getContext() == destContext) {
                    f.set(imm, null);
                }
            }
        } catch (Throwable t) {
            LogUtils.e(Arrays.toString(t.getStackTrace()));
        }
    }

    /**
     * Debug menu of six entries. The last label depends on whether ServerRequest reports the local
     * server. Each choice other than entries 2 and 3 writes settings through SPUtils and reapplies
     * them with RuntimeEnvironmentUtils.init. Entries 0, 1 and 5 also open LoginActivity.
     */
    public static void changeRuntime(final Context context) {
        List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList("测试环境", "正式环境", "网址测试", "支付宝测试", "网页域名"));
        final boolean isLocalServer = ServerRequest.isLocalServer();
        list.add(isLocalServer ? "一键切换堡垒机" : "一键切换工作站");
        new MaterialDialog.Builder(context).items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which,
                                            CharSequence text) {
                        if (which == 0) {
                            // Entry 0 accepts an empty input (allowEmptyInput is true), turns on
                            // the test runtime, and stores the entered API domain before returning
                            // to login.
                            new MaterialDialog.Builder(context).input("输入测试域名", "",
                                    true, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog,
                                                    CharSequence input) {
                                    SPUtils.save("RUNTIME_TEST", true);
                                    SPUtils.save("RUNTIME_TEST_API", input.toString());
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                    RuntimeEnvironmentUtils.init(context, null);
                                }
                            }).show();
                        } else if (which == 1) {
                            SPUtils.save("RUNTIME_TEST", false);
                            context.startActivity(new Intent(context, LoginActivity.class));
                            RuntimeEnvironmentUtils.init(context, null);
                        } else if (which == 2) {
                            new MaterialDialog.Builder(context).input("输入网址", "", false
                                    , new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog,
                                                    CharSequence input) {
                                    CommonsUtils.toWeb(context, input.toString());
                                }
                            }).show();
                        } else if (which == 3) {
                            new MaterialDialog.Builder(context)
                                    .input("请输入", "", false, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            Runnable payRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Entry 3 runs payV2 on a new thread because it must
                                                    // not run on the main thread. context must be an
                                                    // Activity for the PayTask cast to succeed.
                                                    PayTask alipay = new PayTask((Activity) context);
                                                    Map<String, String> map =
                                                            alipay.payV2(input.toString(), true);
                                                    PayResult result = new PayResult(map);

                                                    // Looper.prepare gives this worker thread a message
                                                    // queue so that a Toast can be created off the main
                                                    // thread. Looper.loop then keeps the thread
                                                    // processing that queue.
                                                    Looper.prepare();
                                                    Toast.makeText(context,
                                                            JSON.toJSONString(result),
                                                            Toast.LENGTH_LONG).show();
                                                    Looper.loop();
                                                }
                                            };
                                            new Thread(payRunnable).start();
                                        }
                                    }).show();
                        } else if (which == 4) {
                            new MaterialDialog.Builder(context).input("输入网页域名", "", false
                                    , new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog,
                                                    CharSequence input) {
                                    // Entry 4 changes only the web page domain. It does not return
                                    // to login.
                                    SPUtils.save("RUNTIME_TEST_HTML", input.toString());
                                    RuntimeEnvironmentUtils.init(context, null);
                                }
                            }).show();
                        } else if (which == 5) {
                            // Entry 5 flips to the other server: the test flag and both base
                            // addresses are set to match the opposite of the current isLocalServer
                            // value.
                            SPUtils.save("RUNTIME_TEST", !isLocalServer);
                            SPUtils.save("RUNTIME_TEST_API",
                                    !isLocalServer ? "http://192.168.1.60" + ":9023" :
                                            "https://sales.example/cloudsale/mobile");
                            SPUtils.save("RUNTIME_TEST_HTML",
                                    !isLocalServer ? "http://192.168.1.60:28081/" :
                                            "https://sales.example/cloudsale/mobile/");
                            context.startActivity(new Intent(context, LoginActivity.class));
                            RuntimeEnvironmentUtils.init(context, null);
                        }
                    }
                })
                .show();
    }

    /**
     * onAgree runs after acceptance, or at once when acceptance is already stored. onCancel runs
     * only when the user declines, which is possible only when a callback was given.
     */
    public interface UserAgreementCallback {
        void onAgree();

        void onCancel();
    }

    /**
     * 处理拍照、相册权限申请结果
     *
     * @param grantResults int[]
     */
    public static void onRequestPermissionsResult(Activity act, String tempImagePath,
                                                  int requestCode,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        // Request codes 1 (camera) and 2 (storage) match those used by imageUpload. After a grant,
        // the camera or album starts with activity request codes 1111 or 1112, which the
        // activity's result handling must match. An empty result array, as from a cancelled
        // request, counts as a denial.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.takePhoto(act, tempImagePath, 1111);
                } else {
                    showToast("您已取消授权拍照功能");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openAlbum(act, 1112);
                } else {
                    showToast("您已取消授权相关功能");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 图片上传 弹框选择
     */
    public static void imageUpload(final Activity act, final String tempImagePath) {
        new MaterialDialog.Builder(act).title(R.string.image_upload_title)
                .items(R.array.image_upload_items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which,
                                            CharSequence text) {
                        // The switch uses position, so the item array must list the camera first
                        // and the album second. If a permission is missing, the request goes out
                        // here, and the action continues only through onRequestPermissionsResult
                        // with the same tempImagePath.
                        switch (which) {
                            case 0:
                                if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(act,
                                            new String[] { Manifest.permission.CAMERA }, 1);
                                } else {
                                    PhotoUtils.takePhoto(act, tempImagePath, 1111);
                                }
                                break;
                            case 1:
                                if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(act,
                                            new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 2);
                                } else {
                                    PhotoUtils.openAlbum(act, 1112);
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    public static void setCustomDensity(@NonNull Activity activity, @NonNull
            final Application application) {
        // Scales both the application's and the activity's display metrics so that the screen
        // width equals 320 dp. Only resources and views resolved after this call see the new
        // density, so it should run before the activity inflates its layout.
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // The recorded system values and the config listener are set up only on the first call,
        // when the density field is still zero.
        if (sNoncompactDensity == 0) {
            sNoncompactDensity = appDisplayMetrics.density;
            sNoncompactScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // 一旦字体大小发生改变，需要覆盖 sNoncompactScaledDensity.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompactScaledDensity =
                                application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        // 以320dp宽度为基准计算density
        float targetDensity = appDisplayMetrics.widthPixels / 320.0f;
        // Keeps the user's font scale. For example, at 1080 px wide the target density is 3.375.
        // With system density 3 and scaledDensity 3.3 (scale 1.1), the scaled density becomes
        // 3.375 × 1.1 = 3.7125 and densityDpi becomes 540. In landscape the wider side gives a
        // larger density.
        float targetScaledDensity =
                targetDensity * (sNoncompactScaledDensity / sNoncompactDensity);
        int targetDensityDpi = (int) (160 * targetDensity);

        // --------------   必须覆盖 Application.DisplayMetrics  --------------
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * 获取屏幕物理尺寸
     *
     * @param context 上下文
     * @return 屏幕物理尺寸
     */
    public static double getScreenPhysicalSize(Activity context) {
        // On API 17 and later, the real display size including system bars is divided by the
        // physical dpi on each axis to give the diagonal in inches. For example, 1080×1920 at 401
        // dpi gives √(2.693² + 4.788²) ≈ 5.49. The older branch uses the app area and logical
        // density, which setCustomDensity changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point point = new Point();
            context.getWindowManager().getDefaultDisplay().getRealSize(point);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            double diagonalPixels = Math.sqrt(Math.pow(point.x / displayMetrics.xdpi, 2)
                    + Math.pow(point.y / displayMetrics.ydpi, 2));
            return diagonalPixels;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
            double x = Math.pow(dm.widthPixels, 2);
            double y = Math.pow(dm.heightPixels, 2);
            double screenInches = Math.sqrt(x + y) / (160 * dm.density);
            return screenInches;
        }
    }

    /**
     * 获取屏幕物理尺寸宽度
     *
     * @param context 上下文
     * @return 屏幕物理尺寸
     */
    public static double getScreenPhysicalWidth(Activity context) {
        // Same approach as getScreenPhysicalSize, but for the width only, in inches. Any failure
        // is ignored and 4.0 is returned.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                context.getWindowManager().getDefaultDisplay().getRealSize(point);
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                double physicalWidth = point.x / displayMetrics.xdpi;

                return physicalWidth;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                context.getWindowManager().getDefaultDisplay().getMetrics(dm);
                double physicalWidth = dm.widthPixels / (160 * dm.density);
                return physicalWidth;
            }
        } catch (Exception e) {

        }
        return 4.0;
    }

}
