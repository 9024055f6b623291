/*
 * Forwards a tap on the image chooser strip to the activity, which shows that item's image string
 * on the first poster page.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class ItemClickListener implements CommonAdapter.OnItemClickListener {
    final PosterMPActivity activity;

    ItemClickListener(PosterMPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.showPosterImageAlt((String) activity.chooseAdapter.getData().get(position));
    }
}
