/*
 * Routes taps on the mini-program toolbar menu to the owning activity's shareQrcode, keeping a
 * reference to that activity for the callback.
 */
package cn.zj189.cloudsale.module.miniprogram;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class MiniProgramMenuListener implements CommonToolBar.MenuClickListener {
    final MiniProgramActivity activity;

    MiniProgramMenuListener(MiniProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        this.activity.shareQrcode();
    }
}
