/*
 * Hosts the web fragment in a container, reusing one already in the container or creating a new
 * one, then builds the toolbar and attaches a WebCompatibilityBridge as the fragment's presenter.
 * Activity results and permission results are forwarded to that fragment, and destroying the
 * screen clears ConfirmPaymentBean.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.content.Intent;
import android.support.annotation.NonNull;

import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.ConfirmPaymentBean;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CommonToolBar;

import com.tencent.bugly.nativecrashreport.R;

public class WebCompatibilityActivity extends BaseActivity {

    private WebCompatibilityFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_compatibility;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        boolean hideWebOptions = intent.getBooleanExtra("KEY_WEB_HIDE_OPTIONS", false);
        fragment = findFragment(R.id.web_compatibility_container);

        if (fragment == null)
            fragment = WebCompatibilityFragment.newInstance();

        addFragment(R.id.web_compatibility_container, fragment);
        toolBar.setTitle(UIHelper.getString(R.string.app_name)).build();
        // The more-options icon is drawn with an icon font unless the intent asks to hide web
        // options. The menu listener is set in either case, so the fragment must implement
        // CommonToolBar.MenuClickListener or the cast fails.
        if (!hideWebOptions) {
            toolBar.setMenuTextWithFont(getString(R.string.ic_more), "fonts/iconfonts.ttf");
        }
        toolBar.setMenuClickListener((CommonToolBar.MenuClickListener) fragment);
        // The bridge registers itself with the fragment in its constructor, so no reference is
        // kept here.
        new WebCompatibilityBridge(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConfirmPaymentBean.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
