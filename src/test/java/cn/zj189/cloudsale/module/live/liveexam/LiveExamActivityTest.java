/*
 * Reaches the exam the way a user does, from course 31's exam button, and answers its two
 * questions: a single-choice one and a multiple-choice one. One test answers the first question
 * correctly and the second with only option A. It expects a score of 50 and opens the second
 * question's result to see the right answers and the explanation. The other test leaves the second
 * question blank and expects the commit to be refused and the screen moved to that question.
 */
package cn.zj189.cloudsale.module.live.liveexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.live.livecourse.LiveCourseActivity;
import cn.zj189.cloudsale.module.live.liveexam.liveexamresult.LiveExamResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Take a course's exam (one answer right, one wrong) and see the graded result. */
public class LiveExamActivityTest extends BackendTest {

    /** The exam as the course screen's exam button opens it. */
    private LiveExamActivity openExam() {
        signIn();
        LiveCourseActivity course = Robolectric.buildActivity(LiveCourseActivity.class,
                new Intent().putExtra("courseId", 31)).setup().get();
        Waits.until("the course", 10000, () -> ScreenTexts.shows(course, "收藏 8"));
        course.findViewById(R.id.live_action_exam).performClick();
        Intent next = Waits.nextStarted(course, 10000);
        LiveExamActivity exam = Robolectric.buildActivity(LiveExamActivity.class, next).setup().get();
        // The exam is ready once the first question's text is shown.
        Waits.until("the paper", 10000, () -> ScreenTexts.shows(exam, "千兆宽带的最高下行速率是？"));
        return exam;
    }

    /**
     * option is the adapter position in the current question's list; the row's check control is
     * clicked, not the row itself.
     */
    private static void choose(LiveExamActivity exam, int option) {
        ScreenTexts.of(exam);
        RecyclerView options = exam.findViewById(R.id.option_list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // option must be on screen.
        options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.option_check).performClick();
    }

    @Test
    public void oneRightOneWrongScoresFiftyAndShowsTheRightAnswers() {
        LiveExamActivity exam = openExam();
        assertTrue(ScreenTexts.shows(exam, "单选"));
        choose(exam, 1);
        exam.findViewById(R.id.next_question).performClick();
        assertTrue(ScreenTexts.shows(exam, "多选"));
        // Only A is chosen for a question whose answer is A and C, so this question is graded
        // wrong; with the first one right, the score is 50.
        choose(exam, 0);
        exam.findViewById(R.id.commit_exam).performClick();
        Intent next = Waits.nextStarted(exam, 10000);
        assertEquals(LiveExamResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("千兆宽带测验", next.getStringExtra("paperName"));

        LiveExamResultActivity result = Robolectric.buildActivity(LiveExamResultActivity.class, next).setup().get();
        Waits.until("the score", 10000, () -> ScreenTexts.shows(result, "50分"));
        assertTrue(ScreenTexts.shows(result, "王晓明"));
        RecyclerView grid = result.findViewById(R.id.result_list);
        // Position 1 is the second question, the one answered wrongly.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(ScreenTexts.ofDialog().contains("正确答案: A、C"));
        assertTrue(ScreenTexts.ofDialog().contains("解析: 路由器和中继负责信号"));
    }

    @Test
    public void anUnansweredQuestionBlocksTheCommit() {
        LiveExamActivity exam = openExam();
        choose(exam, 1);
        exam.findViewById(R.id.commit_exam).performClick();
        assertEquals("第2题未作答", ShadowToast.getTextOfLatestToast());
        // The screen has moved to question 2, and no result screen is started.
        assertEquals("2、", ((TextView) exam.findViewById(R.id.question_no)).getText().toString());
        assertNull(Waits.nextScreen(exam));
    }
}
