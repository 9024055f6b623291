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
        return 2131493018;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        boolean hideWebOptions = intent.getBooleanExtra("KEY_WEB_HIDE_OPTIONS", false);
        fragment = (WebCompatibilityFragment) findFragment(2131298124);

        if (fragment == null)
            fragment = WebCompatibilityFragment.newInstance();

        addFragment(2131298124, fragment);
        toolBar.setTitle(UIHelper.getString(R.string.app_name)).build();
        if (!hideWebOptions) {
            toolBar.setMenuTextWithFont(getString(2131689775), "fonts/iconfonts.ttf");
        }
        toolBar.setMenuClickListener((CommonToolBar.MenuClickListener) fragment);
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
