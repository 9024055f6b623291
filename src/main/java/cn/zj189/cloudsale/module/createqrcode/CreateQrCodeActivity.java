/*
 * Hosts the QR-code preview screen. It reads the key, name, icon, product, share and des extras
 * from its intent, sets the toolbar title and adds a share menu item. It then attaches the preview
 * fragment built from those extras and links its presenter.
 */
package cn.zj189.cloudsale.module.createqrcode;

import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.view.CommonToolBar;

public class CreateQrCodeActivity extends BaseActivity {


    /**
     * Kept on the activity so the toolbar's share listener can reach the fragment.
     */
    CreateQrCodeFragment fragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_qr_code;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        String key = intent.getStringExtra("key");
        String name = intent.getStringExtra("name");
        String icon = intent.getStringExtra("icon");
        boolean isProduct = intent.getBooleanExtra("product", false);
        boolean isShare = intent.getBooleanExtra("share", false);
        int des = intent.getIntExtra("des", 0);

        CommonToolBar commonToolBar;
        // des values 2 and 4 get the mini-program code title; every other value, including the
        // default 0, gets the QR-code title.
        if (des == 2 || des == 4) {
            commonToolBar = toolBar.setTitle("小程序码预览");
        } else {
            commonToolBar = toolBar.setTitle("二维码预览");
        }
        commonToolBar.setMenuIcon(R.mipmap.share_icon)
                .setMenuClickListener(new CreateQrCodeToolBarListener(this));
        commonToolBar.show();
        fragment = findFragment(R.id.activity_create_qr_code);
        if (fragment == null) {
            fragment = CreateQrCodeFragment.newInstance(isShare, name, key, icon, isProduct, des);
        }
        addFragment(R.id.activity_create_qr_code, fragment);

        // Create the presenter
        new CreateQrCodePresenterImpl(fragment);
    }
}
