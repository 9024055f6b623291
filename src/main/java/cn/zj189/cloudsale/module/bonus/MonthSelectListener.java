/*
 * Forwards a month picker choice to the fragment's presenter; only the first option index is used,
 * as an index into the presenter's month list.
 */
package cn.zj189.cloudsale.module.bonus;

import cn.zj189.cloudsale.view.picker.OptionsPickerView;

class MonthSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final MyBonusFragment fragment;

    MonthSelectListener(MyBonusFragment myBonusFragment) {
        this.fragment = myBonusFragment;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        this.fragment.presenter.selectMonth(option1);
    }
}
