/*
 * Places the poster detail fragment in content_frame, reusing one that is already there. It
 * connects the toolbar menu to the fragment and creates the share presenter, whose constructor
 * registers itself with the fragment.
 */
package cn.zj189.cloudsale.module.posterdetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class PosterDetailActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_detail;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("").setNavigationIconRes(R.drawable.action_back_selector).show();
        PosterDetailFragment posterDetailFragment = findFragment(R.id.content_frame);
        if(posterDetailFragment == null){
            posterDetailFragment = PosterDetailFragment.newInstance();
        }
        addFragment(R.id.content_frame, posterDetailFragment);
        toolBar.setMenuClickListener(posterDetailFragment);
        // No reference is kept here; the presenter stays reachable through the fragment's
        // setPresenter.
        new PosterDetailSharePresenter(posterDetailFragment);
    }
}
