package cn.zj189.cloudsale.module.cloudextension;

import android.view.View;

import cn.zj189.cloudsale.base.BaseFragment;

public class CloudExtensionFragment extends BaseFragment implements CloudExtensionView {

    private CloudExtensionPresenter presenter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return 2131493083;
    }

    @Override
    protected void initViews() {
    }

}
