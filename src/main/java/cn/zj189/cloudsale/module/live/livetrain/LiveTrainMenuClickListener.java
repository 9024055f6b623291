/*
 * Opens a share-method dialog from the toolbar menu, listing the entries of
 * R.array.live_share_items. LiveTrainShareDialogCallback handles the chosen index and reads the
 * activity through this listener.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.R;
import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

import com.afollestad.materialdialogs.MaterialDialog;

class LiveTrainMenuClickListener implements CommonToolBar.MenuClickListener {
    final LiveTrainActivity activity;

    LiveTrainMenuClickListener(LiveTrainActivity liveTrainActivity) {
        this.activity = liveTrainActivity;
    }

    @Override
    public void onMenuClick(View view) {
        new MaterialDialog.Builder(this.activity).title("分享方式").items(R.array.live_share_items).itemsCallback(new LiveTrainShareDialogCallback(this)).show();
    }
}
