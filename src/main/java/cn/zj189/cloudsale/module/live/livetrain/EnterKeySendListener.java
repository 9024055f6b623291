/*
 * Sends the typed chat text when Enter is released in the input box. It first checks that the live
 * session has not ended and that the text is not empty, the same checks SendClickListener makes
 * for the button.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.util.UIHelper;

class EnterKeySendListener implements View.OnKeyListener {
    final LiveTrainFragment fragment;
    final EditText input;

    EnterKeySendListener(LiveTrainFragment f, EditText input) {
        this.fragment = f;
        this.input = input;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting on ACTION_UP alone means one press sends one message; the Enter key-down falls
        // through and returns false.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP) {
            String message = input.getText().toString();
            // Status 2 shows the "live has ended" toast and is checked before the empty-text case.
            if (fragment.getStatus() == 2) {
                UIHelper.showToast("直播已结束");
            } else if (TextUtils.isEmpty(message)) {
                UIHelper.showToast("内容不能为空");
            } else {
                if (fragment.presenter != null) {
                    // The last argument is the message's char count, e.g. "hello" gives 5; the box
                    // is cleared even when presenter is null.
                    fragment.presenter.commitContent(false, message, "text", message.length());
                }
                input.setText("");
            }
            return true;
        }
        return false;
    }
}
