/*
 * Opens the course screen for a tapped course. It reads the course at the click position from the
 * fragment's adapter and passes only its id to LiveCourseActivity.
 */
package cn.zj189.cloudsale.module.live.livestudy;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ExamCourseModel;
import cn.zj189.cloudsale.module.live.livecourse.LiveCourseActivity;

class LiveStudyItemClickListener implements CommonAdapter.OnItemClickListener {
    final LiveStudyFragment fragment;

    LiveStudyItemClickListener(LiveStudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ExamCourseModel.ResultBean data = fragment.adapter.getData().get(position);
        // Only the id is passed on, not the whole course object.
        LiveCourseActivity.start(fragment.context, data.getId());

    }
}
