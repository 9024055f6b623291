package cn.zj189.cloudsale.util;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.accountbind.AccountBind;
import cn.zj189.cloudsale.api.accountbind.HealthCodeParams;
import cn.zj189.cloudsale.model.HealthCodeModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.module.healthcode.HealthCodeActivity;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 健康码：分享前的检查
 * <p>
 * A user whose health code is red may not share; a user with a code of another colour, or with
 * no code at all (queryStatus "NONE"), may. The code is loaded from the server once (query, at the
 * main screen's start) and kept; a check before it is loaded loads it first, and a failed load
 * blocks the share.
 */
public class HealthCodeUtils {

    private static HealthCodeModel healthCode;

    /**
     * Loads the user's health code in the background and keeps it.
     */
    public static void query() {
        load(null, null);
    }

    /**
     * The kept health code, or null before it is loaded.
     */
    public static HealthCodeModel getHealthCode() {
        return healthCode;
    }

    public static void check(Next next) {
        check(next, SKApplication.getCurrentActivity());
    }

    /**
     * Runs next when the user may share; otherwise tells why not, in a dialog on context.
     */
    public static void check(Next next, Context context) {
        if (healthCode == null) {
            load(next, context);
        } else {
            decide(next, context);
        }
    }

    private static void load(final Next next, final Context context) {
        RxManager.getInstance().subscribe(context == null ? HealthCodeUtils.class : context,
                NetManager.create(AccountBind.class).queryHealthCode(new HealthCodeParams(UserUtils.getUserId(), false)),
                new RxSubscriber<Response<HealthCodeModel>>(next != null && context != null, false) {
                    private MaterialDialog loading;

                    @Override
                    protected void showLoading() {
                        loading = CommonsUtils.getDefaultLoadingDialog(context);
                        loading.show();
                    }

                    @Override
                    protected void hideLoading() {
                        UIHelper.safeDismissDialog(loading);
                    }

                    @Override
                    protected void _onNext(Response<HealthCodeModel> response) {
                        if (response.getStatus() == 0 && response.getResult() != null) {
                            healthCode = response.getResult();
                            if (next != null) {
                                decide(next, context);
                            }
                        } else {
                            _onError();
                        }
                    }

                    @Override
                    protected void _onError() {
                        if (next != null) {
                            UIHelper.showToast("健康码查询失败，请稍后重试");
                        }
                    }
                });
    }

    private static void decide(Next next, final Context context) {
        String codeName = healthCode.getCodeName();
        boolean red = !"NONE".equals(healthCode.getQueryStatus()) && codeName != null && codeName.contains("红");
        if (!red) {
            next.onNext();
        } else if (context == null) {
            UIHelper.showToast("您的健康码为" + codeName + "，暂不能使用分享功能");
        } else {
            new MaterialDialog.Builder(context)
                    .title("暂不能分享")
                    .content("您的健康码为" + codeName + "，暂不能使用分享功能")
                    .positiveText("查看健康码")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            CommonsUtils.to(context, HealthCodeActivity.class);
                        }
                    })
                    .negativeText("知道了")
                    .show();
        }
    }

    /**
     * The step that runs once the check lets the user share.
     */
    public interface Next {
        void onNext();
    }
}
