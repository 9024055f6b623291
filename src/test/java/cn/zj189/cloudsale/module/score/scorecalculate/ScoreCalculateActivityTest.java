/*
 * Tests the points calculator: the first rule loads with its parameter rows, two values typed into
 * those rows give a result after the typing pause, and picking the second rule from the rule
 * dialog swaps both the rule name and its parameters.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The points calculator: the first rule's params typed in give its points; another rule can be picked. */
public class ScoreCalculateActivityTest extends BackendTest {

    @Test
    public void calculatesTheRulesPoints() {
        signIn();
        ScoreCalculateActivity screen = Robolectric.buildActivity(ScoreCalculateActivity.class).setup().get();
        // The first rule's name on screen means its parameter rows have been bound.
        Waits.until("the first rule", 10000, () -> ScreenTexts.shows(screen, "宽带新装"));
        RecyclerView params = screen.findViewById(R.id.calculate_param_recycler);
        // Called only for its effect, before the rows are looked up.
        // findViewHolderForAdapterPosition returns holders only for rows already laid out.
        ScreenTexts.of(screen);
        ((EditText) params.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.calculate_param_input)).setText("100");
        ((EditText) params.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.calculate_param_input)).setText("12");
        // the calculation waits for typing to pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView result = screen.findViewById(R.id.calculate_result);
        // With 100 and 12 typed into the first two parameters, the result must read 124.
        Waits.until("the points", 10000, () -> "124".equals(result.getText().toString()));

        screen.findViewById(R.id.calculate_rule_name).performClick();
        // Index 1 is the second item of the rule dialog. It brings in "套餐月费" as a parameter and
        // renames the rule to "套餐办理".
        ScreenTexts.clickDialogItem(1);
        Waits.until("the other rule", 5000, () -> ScreenTexts.shows(screen, "套餐月费"));
        assertEquals("套餐办理", ((TextView) screen.findViewById(R.id.calculate_rule_name)).getText().toString());
    }
}
