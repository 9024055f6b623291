/*
 * Records the current app version code under "last_open_version" and then sends the view to login.
 * The presenter registers itself with the view when it is constructed.
 */
package cn.zj189.cloudsale.module.newVersion;

import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.SPUtils;

import com.blankj.utilcode.util.AppUtils;

public class NewVersionPresenterImpl implements NewVersionPresenter {

    private NewVersionView view;

    public NewVersionPresenterImpl(NewVersionView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onVersionConfirmed() {
        // A failed save is only logged, so the user still reaches login.
        try {
            SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        view.openLogin();
    }

    @Override
    public void onPause() {

    }
}
