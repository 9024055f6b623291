/*
 * Shows a course's details by hosting a LiveCourseFragment in live_course_container. start passes
 * the course id as an int extra. initViews reuses the fragment findFragment finds in the
 * container, or otherwise creates one from that id, and then attaches a new LiveCoursePresenter to
 * it.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class LiveCourseActivity extends BaseActivity {

    public static void start(Context activity, int courseId) {
        Intent i = new Intent(activity, LiveCourseActivity.class);
        i.putExtra("courseId", courseId);
        activity.startActivity(i);
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("课程详情").show();
        LiveCourseFragment landingCourseFragment = findFragment(R.id.live_course_container);

        if (landingCourseFragment == null) {
            // The course id defaults to -1 when the intent has no courseId extra.
            landingCourseFragment = LiveCourseFragment.newInstance(getIntent().getIntExtra("courseId", -1));
        }
        addFragment(R.id.live_course_container, landingCourseFragment);

        // A presenter is created on every initViews call, including when the fragment was found
        // rather than newly created.
        new LiveCoursePresenter(landingCourseFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_course;
    }

}
