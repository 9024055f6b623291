/*
 * Tests the points screen: the total and this month's gains load first, then a month is picked
 * from a dialog of number wheels, and that month's records replace the list. The all method
 * flattens the dialog's view tree so the wheels and the confirm button can be found by type and
 * text. The last step checks that the calculator button starts the calculator screen.
 */
package cn.zj189.cloudsale.module.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.score.scorecalculate.ScoreCalculateActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My points: the total, this month's records (none), a picked month's records; the calculator button. */
public class ScoreActivityTest extends BackendTest {

    @Test
    public void showsTheTotalAndAPickedMonth() {
        signIn();
        ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        // "140" is the total points. This month has no records, so its gain reads 0.
        Waits.until("the total", 10000, () -> ScreenTexts.shows(screen, "140"));
        assertTrue(ScreenTexts.shows(screen, "获取: 0积分"));

        // Opens the month picker dialog. The test then searches its whole window for the controls
        // instead of using ids.
        screen.findViewById(R.id.score_month_picker).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View view : views) {
            // Only visible wheels are kept, in tree order, so index 0 is the year and index 1 the
            // month.
            if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
                wheels.add((NumberPicker) view);
            }
        }
        wheels.get(0).setValue(2025);
        // Picks the fourth value from the wheel's minimum. For example, a wheel starting at 1
        // selects 4, which matches the "4月份" heading checked below.
        wheels.get(1).setValue(wheels.get(1).getMinValue() + 3);
        for (View view : views) {
            // contentEquals compares the button's CharSequence text with "确定" without converting
            // it first.
            if (view instanceof Button && "确定".contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
        Waits.until("April's records", 10000, () -> ScreenTexts.shows(screen, "积分兑换"));
        // The picked month's gain and a +60 record are shown. A record from another month must not
        // appear.
        assertTrue(ScreenTexts.shows(screen, "获取: 40积分"));
        assertTrue(ScreenTexts.shows(screen, "+60"));
        assertTrue(ScreenTexts.shows(screen, "4月份"));
        assertFalse("March's record", ScreenTexts.shows(screen, "新装宽带"));

        screen.findViewById(R.id.score_calculate).performClick();
        // The calculator button starts ScoreCalculateActivity.
        assertEquals(ScoreCalculateActivity.class.getName(), Waits.nextStarted(screen, 2000).getComponent().getClassName());
    }

    /**
     * Depth-first, parent before children, so views end up in layout order.
     */
    private static void all(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
