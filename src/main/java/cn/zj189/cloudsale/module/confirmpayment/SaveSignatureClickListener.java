/*
 * Save button of the signature screen. When something has been drawn, it captures the rl_container
 * view as a bitmap, stacks it under the agreement image from ConfirmDataHolder and stores the
 * combined image back there. It then opens ConfirmPaymentActivity and finishes the signing screen.
 * An empty signature or a missing bitmap only shows a toast and changes nothing.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.model.ConfirmDataHolder;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

class SaveSignatureClickListener implements View.OnClickListener {
    final AutoGraphActivity activity;

    SaveSignatureClickListener(AutoGraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.autographView.hasSignature()) {
            View view = activity.findView(R.id.rl_container);
            Bitmap autographBitmap = ImageUtil.getBitmapFromView(view, view.getTop());
            Bitmap agreementBitmap = ConfirmDataHolder.getInstance().getAgreementImage();
            if (autographBitmap == null || agreementBitmap == null) {
                UIHelper.showToast("保存失败");
                return;
            }
            // 协议图片在上，签名拼接在其下方
            Bitmap bitmap = Bitmap.createBitmap(Math.max(autographBitmap.getWidth(), agreementBitmap.getWidth()),
                    autographBitmap.getHeight() + agreementBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            // The canvas is as wide as the wider image and as tall as both together: a 1080x1500
            // agreement and a 1000x400 signature give 1080x1900, with the signature drawn from y
            // 1500.
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(agreementBitmap, 0, 0, null);
            canvas.drawBitmap(autographBitmap, 0, agreementBitmap.getHeight(), null);
            ConfirmDataHolder.getInstance().setAgreementImage(bitmap);
            ConfirmPaymentActivity.start(activity);
            activity.finish();
        } else {
            UIHelper.showToast("签名不能为空");
        }
    }
}
