/*
 * Sets up the personal QR code screen: a titled toolbar with an icon-font share item, the fragment
 * in the content frame as that item's click handler, and a presenter for that fragment.
 */
package cn.zj189.cloudsale.module.personalqrcode;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 个人二维码管理
 */

public class PersonalQrcodeActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_qr_code;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.personal_qrcode_title)
                .setMenuTextWithFont(getString(R.string.icon_ic_share_black_24dp),
                        "fonts/iconfonts.ttf")
        .build();
        // An existing fragment in the frame is reused, and a new one is made only when none is
        // found.
        PersonalQrcodeFragment fragment = findFragment(R.id.contentFrame);
        if (fragment == null) {
            fragment = PersonalQrcodeFragment.newInstance();
        }
        addFragment(R.id.contentFrame, fragment);
        toolBar.setMenuClickListener(fragment);
        // The presenter's constructor calls setPresenter on the fragment, so no reference needs to
        // be kept here.
        new PersonalQrcodePresenterImpl(fragment);
    }

}
