/*
 * Send-button counterpart of the Enter key listener: it reads the input, shows a toast on empty
 * text, and otherwise asks the presenter to send the text and clears the box.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.util.UIHelper;

class CommentSendClickListener implements View.OnClickListener {
    final LiveCourseFragment fragment;
    final EditText input;

    CommentSendClickListener(LiveCourseFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String comment = input.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            UIHelper.showToast("内容不能为空");
        } else {
            if (fragment.presenter != null) {
                fragment.presenter.sendComment(comment);
            }
            // The box is cleared even when the presenter is null, so the text is dropped without
            // being sent.
            input.setText("");
        }
    }
}
