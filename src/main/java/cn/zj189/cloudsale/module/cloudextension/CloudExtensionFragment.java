/*
 * Shows an empty screen from fragment_cloud_extension. Its click handler matches no view ids.
 */
package cn.zj189.cloudsale.module.cloudextension;

import cn.zj189.cloudsale.R;
import android.view.View;

import cn.zj189.cloudsale.base.BaseFragment;

public class CloudExtensionFragment extends BaseFragment implements CloudExtensionView {

    /**
     * Nothing shown in this class sets this field, so it can stay null.
     */
    private CloudExtensionPresenter presenter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check keeps pausing from failing when no presenter was set.
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_extension;
    }

    @Override
    protected void initViews() {
    }

}
