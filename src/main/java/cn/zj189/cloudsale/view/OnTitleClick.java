package cn.zj189.cloudsale.view;

import android.view.View;

/**
 * A tap on the title (and its icon) goes to the toolbar's icon listener.
 */
class OnTitleClick implements View.OnClickListener {
    final CommonToolBar toolBar;

    OnTitleClick(CommonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View v) {
        if (toolBar.iconClickListener != null) {
            toolBar.iconClickListener.onClick(v);
        }
    }
}
