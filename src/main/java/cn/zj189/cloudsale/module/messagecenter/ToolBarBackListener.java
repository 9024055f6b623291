package cn.zj189.cloudsale.module.messagecenter;

import android.app.Activity;
import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarBackListener implements CommonToolBar.NavigationClickListener {

    final MessageCenterActivity activity;

    ToolBarBackListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick(View view) {
        // Same RESULT_OK as the back key in MessageCenterActivity, so both exits report alike.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
