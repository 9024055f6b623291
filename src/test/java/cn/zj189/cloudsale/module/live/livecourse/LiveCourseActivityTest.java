/*
 * Opens course 31 and checks its favourite and comment counters. It posts a comment from the
 * comment dialog and checks that both the dialog and the course screen count it. It then closes
 * the dialog and taps the first pager page, which should start the video screen with the course's
 * video address.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A course (from the course list): counters, comments and a new one, the video page. */
public class LiveCourseActivityTest extends BackendTest {

    @Test
    public void showsTheCourseTakesACommentAndOpensTheVideo() {
        signIn();
        // as LiveStudyItemClickListener builds it
        LiveCourseActivity course = Robolectric.buildActivity(LiveCourseActivity.class,
                new Intent().putExtra("courseId", 31)).setup().get();
        Waits.until("the course", 10000, () -> ScreenTexts.shows(course, "收藏 8"));
        assertTrue(ScreenTexts.shows(course, "评论 1"));

        course.findViewById(R.id.live_action_comment).performClick();
        // The wait ends once the existing comment has loaded into the dialog, whose header then
        // shows one comment.
        Waits.until("the comments", 10000, () -> ScreenTexts.ofDialog().contains("讲得很清楚"));
        assertTrue(ScreenTexts.ofDialog().contains("评论(1)"));
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.et_content)).setText("学到了");
        comments.findViewById(R.id.btn_send).performClick();
        // (the loading dialog is the latest dialog now)
        TextView count = comments.findViewById(R.id.tv_comment_count);
        // The dialog's own counter going from 1 to 2 shows that the send has finished.
        Waits.until("the new comment", 10000, () -> "评论(2)".equals(count.getText().toString()));
        RecyclerView list = comments.findViewById(R.id.rv_content);
        // Index 0 holds the new comment, so the newest is listed first.
        assertEquals("学到了", ((LiveCourseCommentAdapter) list.getAdapter()).getData().get(0).getContent());
        // The course screen's counter follows the dialog's count.
        assertTrue(ScreenTexts.shows(course, "评论 2"));

        comments.dismiss();
        ScreenTexts.of(course);
        ((ViewGroup) course.findViewById(R.id.live_course_top_view_pager)).getChildAt(0).performClick();
        Intent video = Waits.nextStarted(course, 2000);
        assertEquals(LiveVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://video.example/course31.mp4", video.getStringExtra("url"));
    }
}
