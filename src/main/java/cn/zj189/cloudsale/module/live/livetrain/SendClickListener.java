/*
 * Sends the chat input when the send button is clicked, with the same checks, in the same order,
 * as EnterKeySendListener.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.util.UIHelper;

class SendClickListener implements View.OnClickListener {
    final LiveTrainFragment fragment;
    final EditText input;

    SendClickListener(LiveTrainFragment f, EditText input) {
        this.fragment = f;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String message = input.getText().toString();
        // Status 2 (live ended) is checked before emptiness, so an ended session shows only the
        // ended toast.
        if (fragment.getStatus() == 2) {
            UIHelper.showToast("直播已结束");
        } else if (TextUtils.isEmpty(message)) {
            UIHelper.showToast("内容不能为空");
        } else {
            if (fragment.presenter != null) {
                // The length argument is the message's char count; the input is cleared even when
                // presenter is null, so the text is dropped then.
                fragment.presenter.commitContent(false, message, "text", message.length());
            }
            input.setText("");
        }
    }
}
