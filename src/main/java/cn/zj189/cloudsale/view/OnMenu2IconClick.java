package cn.zj189.cloudsale.view;

import android.view.View;

/**
 * A tap on the second menu's icon goes to the toolbar's second menu listener.
 */
class OnMenu2IconClick implements View.OnClickListener {
    final CommonToolBar toolBar;

    OnMenu2IconClick(CommonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View v) {
        if (toolBar.menu2ClickListener != null) {
            toolBar.menu2ClickListener.onClick2(v);
        }
    }
}
