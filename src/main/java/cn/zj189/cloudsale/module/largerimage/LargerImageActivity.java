/*
 * Hosts the image viewer, giving the toolbar a share icon and a save item and wiring both to the
 * fragment.
 */
package cn.zj189.cloudsale.module.largerimage;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.UIHelper;

public class LargerImageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_larger_image;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.image)
                .setMenuIcon(R.drawable.nb_share)
                .setMenu2Text(UIHelper.getString(R.string.save))
                .show();
        // Reuses a fragment already attached to fl_holder rather than creating another.
        LargerImageFragment fragment = findFragment(R.id.fl_holder);
        if (fragment == null) {
            fragment = LargerImageFragment.newInstance();
        }
        addFragment(R.id.fl_holder, fragment);
        toolBar.setMenuClickListener(fragment).setMenu2ClickListener(fragment);
        // The constructor registers itself on the fragment through setPresenter, so no reference
        // is kept here.
        new LargerImagePresenterImpl(fragment);
    }
}
