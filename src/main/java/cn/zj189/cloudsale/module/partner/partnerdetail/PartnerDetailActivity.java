/*
 * Hosts the partner detail screen: it sets the toolbar title, places the detail fragment in its
 * container and attaches a new presenter to that fragment.
 */
package cn.zj189.cloudsale.module.partner.partnerdetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class PartnerDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_detail;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_partner_detail).build();
        // Reuses a fragment already in the container, as after the activity is recreated, and
        // builds a new one only when none is found.
        PartnerDetailFragment fragment = findFragment(R.id.fragment_content);
        if (fragment == null) {
            fragment = PartnerDetailFragment.newInstance();
        }
        addFragment(R.id.fragment_content, fragment);
        // the presenter registers itself on the view
        new PartnerDetailPresenterImpl(fragment);
    }
}
