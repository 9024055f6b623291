/*
 * Hosts the screen for one business lead. It reads the lead JSON and a levelSecond flag from the
 * launching intent, puts a single fragment in the container, and wires a presenter to that
 * fragment.
 */
package cn.zj189.cloudsale.module.business.businessinfo;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class BusinessInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_info;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_business_info)
                .build();

        String json = getIntent().getStringExtra("json");
        boolean levelSecond = getIntent().getBooleanExtra("levelSecond", true);

        if (TextUtils.isEmpty(json)) {
            finish();
        }

        // A fragment already present in the container is reused, and a new one is built from the
        // intent values only when none is found.
        BusinessInfoFragment fragment = findFragment(R.id.business_info_container);
        if (fragment == null) {
            fragment = BusinessInfoFragment.newInstance(json, levelSecond);
        }
        addFragment(R.id.business_info_container, fragment);

        new BusinessInfoPresenterImpl(fragment);
    }
}
