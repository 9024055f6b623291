package cn.zj189.cloudsale.view;

import android.view.View;

/**
 * A tap on the navigation icon goes to the toolbar's navigation listener.
 */
class OnNavigationIconClick implements View.OnClickListener {
    final CommonToolBar toolBar;

    OnNavigationIconClick(CommonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onClick(View v) {
        if (toolBar.navigationClickListener != null) {
            toolBar.navigationClickListener.onNavigationClick(v);
        }
    }
}
