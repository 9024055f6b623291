/*
 * Long-press handler on the agreement row. It calls UIHelper.changeRuntime, and returning true
 * consumes the press so no normal click follows.
 */
package cn.zj189.cloudsale.module.setting;

import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;

class RuntimeLongClickListener implements View.OnLongClickListener {
    final SettingFragment fragment;

    RuntimeLongClickListener(SettingFragment fm) {
        this.fragment = fm;
    }

    @Override
    public boolean onLongClick(View v) {
        UIHelper.changeRuntime(fragment.context);
        return true;
    }
}
