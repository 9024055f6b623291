package cn.zj189.cloudsale.view;

import android.view.View;

/**
 * A tap on the menu text goes to the toolbar's menu listener.
 */
class OnMenuTextClick implements View.OnClickListener {
    final CommonToolBar toolBar;

    OnMenuTextClick(CommonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View v) {
        if (toolBar.menuClickListener != null) {
            toolBar.menuClickListener.onMenuClick(v);
        }
    }
}
