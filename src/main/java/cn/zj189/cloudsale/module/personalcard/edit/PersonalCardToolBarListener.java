/*
 * Saves the card when the edit screen's toolbar menu item is tapped, by calling submitCard on the
 * activity's fragment, which initViews must already have set.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class PersonalCardToolBarListener implements CommonToolBar.MenuClickListener{
    final PersonalCardEditActivity activity;

    PersonalCardToolBarListener(PersonalCardEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view){
        this.activity.fragment.submitCard();
    }
}
