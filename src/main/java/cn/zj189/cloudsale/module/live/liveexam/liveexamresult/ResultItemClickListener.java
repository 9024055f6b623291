/*
 * Opens the answer dialog for a tapped grid cell, after setting the activity's currentIndex to
 * that position so that prev and next start from it.
 */
package cn.zj189.cloudsale.module.live.liveexam.liveexamresult;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class ResultItemClickListener implements CommonAdapter.OnItemClickListener {

    final LiveExamResultActivity activity;

    ResultItemClickListener(LiveExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        activity.currentIndex = position;
        activity.showQuestionDialog(activity.adapter.getData().get(position));
    }
}
