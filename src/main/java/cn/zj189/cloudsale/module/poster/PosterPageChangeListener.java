package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.R;
import android.support.v4.view.ViewPager;
import android.view.View;

class PosterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PosterActivity activity;

    PosterPageChangeListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    /**
     * INVISIBLE keeps the layout space. One view hides on the first page and the other on the
     * last child.
     */
    @Override
    public void onPageSelected(int position) {
        this.activity.findView(R.id.poster_previous).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        this.activity.findView(R.id.poster_next).setVisibility(position != this.activity.viewPager.getChildCount() - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
