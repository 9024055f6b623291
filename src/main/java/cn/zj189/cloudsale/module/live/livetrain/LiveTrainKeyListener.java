/*
 * Sends the input field's text as a user text post when the Enter key is released.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;

class LiveTrainKeyListener implements View.OnKeyListener {
    final LiveTrainFragment fragment;

    LiveTrainKeyListener(LiveTrainFragment liveTrainFragment) {
        this.fragment = liveTrainFragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // send on Enter key release
        if (i != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            // Other keys, and the key-down event, return false so the field handles them normally.
            // Only the Enter release is consumed.
            return false;
        }
        String content = this.fragment.getInputField().getText().toString();
        // Empty text shows a toast instead. With no presenter the text is dropped, yet the key is
        // still consumed.
        if (TextUtils.isEmpty(content)) {
            UIHelper.showToast("内容不能为空");
        } else if (this.fragment.presenter != null) {
            this.fragment.presenter.commitContent(false, content, "text", 0);
        }
        return true;
    }
}
