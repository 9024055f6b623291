/*
 * Submits the comment box when Enter is released: the presenter reads and sends the text, then the
 * soft keyboard closes and the box is cleared.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.view.KeyEvent;
import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;

class CommentInputKeyListener implements View.OnKeyListener {
    final MissionDetailFragment fragment;

    CommentInputKeyListener(MissionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP makes one Enter press submit once, since the key also delivers
        // an ACTION_DOWN event.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // completeMission reads the comment text before sending, so it must run before setText
            // clears the box.
            fragment.presenter.completeMission();
            UIHelper.closeSoftInput(fragment.context, fragment.commentInput);
            fragment.commentInput.setText("");
            return true;
        }
        return false;
    }
}
