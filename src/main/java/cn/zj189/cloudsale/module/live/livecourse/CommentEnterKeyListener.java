/*
 * Sends the typed comment when Enter is released in the comment box. It applies the same checks as
 * the send button: empty text only raises a toast, and otherwise the fragment's presenter posts
 * the comment and the box is cleared.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.util.UIHelper;

class CommentEnterKeyListener implements View.OnKeyListener {
    final LiveCourseFragment fragment;
    final EditText input;

    CommentEnterKeyListener(LiveCourseFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter's key-up is handled and consumed; Enter's key-down and all other keys return
        // false and are left to the view.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            String comment = input.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                UIHelper.showToast("内容不能为空");
            } else {
                if (fragment.presenter != null) {
                    fragment.presenter.sendComment(comment);
                }
                input.setText("");
            }
            return true;
        }
        return false;
    }
}
