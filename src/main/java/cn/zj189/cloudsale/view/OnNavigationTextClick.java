package cn.zj189.cloudsale.view;

import android.view.View;

/**
 * A tap on the navigation text goes to the toolbar's navigation listener.
 */
class OnNavigationTextClick implements View.OnClickListener {
    final CommonToolBar toolBar;

    OnNavigationTextClick(CommonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View v) {
        if (toolBar.navigationClickListener != null) {
            toolBar.navigationClickListener.onNavigationClick(v);
        }
    }
}
