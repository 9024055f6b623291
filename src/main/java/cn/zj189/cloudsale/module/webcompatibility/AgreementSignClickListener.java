/*
 * When clicked, captures the agreement page shown in the owning activity's WebView as a bitmap,
 * stores it in the shared ConfirmDataHolder singleton, opens the signature screen and finishes the
 * agreement activity so it leaves the back stack.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.graphics.Bitmap;
import android.view.View;

import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.module.confirmpayment.AutoGraphActivity;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

/**
 * 截取协议页面图片后进入签名页面
 */
class AgreementSignClickListener implements View.OnClickListener {

    final AgreementActivity activity;

    AgreementSignClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = ImageUtil.captureWebViewKitKat(activity.webView);
        ConfirmDataHolder.getInstance().setAgreementImage(bitmap);
        UIHelper.startActivity(activity, AutoGraphActivity.class);
        activity.finish();
    }
}
