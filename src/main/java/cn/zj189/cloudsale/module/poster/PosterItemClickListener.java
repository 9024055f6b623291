/*
 * A tap on a chosen-image item looks up the path at that position in the choose adapter's data and
 * applies it as the poster image through the activity.
 */
package cn.zj189.cloudsale.module.poster;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class PosterItemClickListener implements CommonAdapter.OnItemClickListener {

    final PosterActivity activity;

    PosterItemClickListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onItemClick(View v, int position) {
        this.activity.applyPickedImage((String) this.activity.chooseAdapter.getData().get(position));
    }
}
