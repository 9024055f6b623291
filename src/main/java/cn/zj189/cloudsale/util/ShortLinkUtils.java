/*
 * Requests a short link for a URL from the server through the app's Rx network layer, showing a
 * loading dialog while the request runs. The long URL first gets app-identifying query parameters
 * appended. The reply is checked and normalized before it is passed to the caller's OnGenListener.
 * genShortLinkAndCopy is a ready-made listener that copies the result to the clipboard and reports
 * the share.
 */
package cn.zj189.cloudsale.util;

import android.content.Context;
import android.text.TextUtils;

import cn.zj189.cloudsale.api.shorturl.ShortLink;
import cn.zj189.cloudsale.api.shorturl.ShortLinkParams;
import cn.zj189.cloudsale.model.ShortLinkModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;

public class ShortLinkUtils {
    public static void genShortLink(Context context, String url, OnGenListener onGenListener) {

        LogUtils.e("xxxxx:%s", "genShortLink");

        // Invalid input shows a toast and returns without calling the listener at all.
        if (TextUtils.isEmpty(url)) {
            UIHelper.showToast("请传入所需的Url");
            return;
        }

        if (onGenListener == null) {
            UIHelper.showToast("请传入回调函数");
            return;
        }

        // Links containing channel=yunxiao skip the versionName parameter.
        boolean isYunXiao = url.contains("channel=yunxiao");
        boolean isHas = url.contains("?");
        String temp = "";
        if (isHas) {
            temp = "&";
        } else {
            temp = "?";
        }

        String url1 = new StringBuilder(url)
                .append(temp)
                .append("appCode=")
                .append("zjyx")
                .append(isYunXiao ? "" : "&versionName=" + UIHelper.getAppVersion())
                .toString();

        MaterialDialog loadingDialog = UIHelper.createLoadingDialog(context, "请等待");

        RxManager.getInstance().subscribe(context, NetManager.create(ShortLink.class)
                        .gen(new ShortLinkParams(url1)),
                new RxSubscriber<ShortLinkModel>(true, false) {

                    @Override
                    protected void _onError() {
                        onGenListener.onError();
                    }

                    @Override
                    protected void hideLoading() {
                        UIHelper.safeDismissDialog(loadingDialog);
                    }

                    // An exception from showing the dialog is logged here rather than thrown out
                    // of showLoading.
                    @Override
                    protected void showLoading() {
                        try {
                            loadingDialog.show();
                        } catch (Exception e) {
                            LogUtils.e("Exception:%s", e);
                        }
                    }

                    @Override
                    protected void _onNext(ShortLinkModel shortLinkModel) {
                        ShortLinkModel.DataBean dataBean = shortLinkModel
                                .getData();
                        // The reply counts as success only when its code is 0, data is present and
                        // the url is non-empty. Every other case goes to onError.
                        if (shortLinkModel.getCode() != 0 || dataBean == null) {
                            onGenListener.onError();
                        } else {
                            String shortUrl = dataBean.getUrl();
                            if (TextUtils.isEmpty(shortUrl)) {
                                onGenListener.onError();
                            } else {
                                shortUrl = shortUrl.toLowerCase().startsWith("http")
                                        ? shortUrl
                                        : String.format("http://%s", shortUrl);
                                onGenListener.onSuccess(shortUrl);
                            }
                        }
                    }

                });
    }

    /**
     * On success the link goes to the system clipboard and a share is reported through the shared
     * ReporterUtils.instance. Its share mode is set to ShortLink before it is sent. Failures only
     * show a toast.
     */
    public static void genShortLinkAndCopy(final Context activity, String url) {

        genShortLink(activity, url, new ShortLinkUtils.OnGenListener() {
            @Override
            public void onError() {
                UIHelper.showToast("短链生成失败");
            }

            @Override
            public void onSuccess(String url) {
                ClipboardUtils.getInstance(activity);
                ClipboardUtils.addText(url);
                UIHelper.showToast("短链已复制到您的系统粘贴板，快去粘贴吧");

                ReporterUtils.instance.setShareMode(ReporterUtils.ShareMode.ShortLink);
                ReporterUtils.report(ReporterUtils.instance);
            }
        });
    }

    /**
     * For each server reply, _onNext calls exactly one of these methods; a transport error calls
     * onError.
     */
    public interface OnGenListener {

        void onError();

        void onSuccess(String url);

    }
}
