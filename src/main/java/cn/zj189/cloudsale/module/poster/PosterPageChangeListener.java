package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.R;
import android.support.v4.view.ViewPager;

class PosterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PosterActivity activity;

    PosterPageChangeListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    /**
     * 4 is INVISIBLE and 0 is VISIBLE, so the layout space is kept. One view hides on the first
     * page and the other on the last child.
     */
    @Override
    public void onPageSelected(int position) {
        this.activity.findView(R.id.poster_previous).setVisibility(position == 0 ? 4 : 0);
        this.activity.findView(R.id.poster_next).setVisibility(position != this.activity.viewPager.getChildCount() - 1 ? 0 : 4);
    }
}
