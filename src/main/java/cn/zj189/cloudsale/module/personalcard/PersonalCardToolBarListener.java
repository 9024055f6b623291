/*
 * Routes every toolbar menu click to the activity's showMoreMenu, whichever view was clicked.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class PersonalCardToolBarListener implements CommonToolBar.MenuClickListener {

    final PersonalCardActivity activity;
    PersonalCardToolBarListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.showMoreMenu();
    }
}
