package cn.zj189.cloudsale.view;

import android.view.View;

/**
 * A tap on the menu icon goes to the toolbar's menu listener.
 */
class OnMenuIconClick implements View.OnClickListener {
    final CommonToolBar toolBar;

    OnMenuIconClick(CommonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View v) {
        if (toolBar.menuClickListener != null) {
            toolBar.menuClickListener.onMenuClick(v);
        }
    }
}
