/*
 * Asks for confirmation when the toolbar menu is pressed on NetworkRegisterActivity2. Only the
 * positive button runs ReeditConfirmCallback, which clears the data; the cancel button has no
 * callback.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.afollestad.materialdialogs.MaterialDialog;

class ReeditMenuListener implements CommonToolBar.MenuClickListener {
    final NetworkRegisterActivity2 activity;
    ReeditMenuListener(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        new MaterialDialog.Builder(activity).content("重新编辑将会清空所有数据，是否确定重新编辑？")
                .positiveText(R.string.confirm)
                .onPositive(new ReeditConfirmCallback(ReeditMenuListener.this))
                .negativeText(R.string.cancel)
                .show();
    }
}
