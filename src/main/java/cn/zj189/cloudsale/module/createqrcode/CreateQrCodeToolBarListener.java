/*
 * Toolbar menu handler that makes the activity's preview fragment save and share its QR image.
 */
package cn.zj189.cloudsale.module.createqrcode;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class CreateQrCodeToolBarListener implements CommonToolBar.MenuClickListener {

    final CreateQrCodeActivity activity;

    CreateQrCodeToolBarListener(CreateQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        // Depends on the activity's fragment field being set in initViews.
        activity.fragment.share();
    }
}
