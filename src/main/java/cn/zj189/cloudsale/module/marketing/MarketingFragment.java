package cn.zj189.cloudsale.module.marketing;

import android.view.View;
import android.webkit.WebView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;

/**
 * Marketing screen; shows a bundled page and has no list or presenter-driven content of its own.
 */
public class MarketingFragment extends BaseFragment implements MarketingView {
    private MarketingPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_marketing;
    }

    @Override
    protected void initViews() {
        WebView webView = findView(R.id.webview);
        // Page comes from the app's assets folder.
        webView.loadUrl("file:///android_asset/html/share_guide_page.html");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached on every pause, and skipped while no presenter is set.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
