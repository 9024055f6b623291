/*
 * Opens the poster detail with an empty image and a long poster name, then waits for its
 * description view. It checks that the toolbar title is cut to ten characters plus an ellipsis,
 * and that the description contains a greeting signed with the user's name. After a second of
 * main-looper time, the menu text shares the poster, which must start a chooser whose wrapped
 * intent carries EXTRA_STREAM.
 */
package cn.zj189.cloudsale.module.posterdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The poster detail (no screen starts it; started here with the extras it reads): a poster with my greeting,
 * shared as a picture from the menu.
 */
public class PosterDetailActivityTest extends FilesBackendTest {

    @Test
    public void posterWithGreetingIsSharedAsPicture() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterDetailActivity.class)
                .putExtra("KEY_POSTER_IMAGE", "").putExtra("KEY_POSTER_NAME", "五月宽带提速节活动海报");
        PosterDetailActivity screen = Robolectric.buildActivity(PosterDetailActivity.class, intent).setup().get();
        Waits.until("the poster", 5000, () -> screen.findViewById(R.id.fragment_poster_detail_description_tv) != null);
        // The name is eleven characters long, one more than ten, so the first ten followed by
        // "..." are expected.
        assertEquals("五月宽带提速节活动海报".substring(0, 10) + "...",
                ((TextView) screen.findViewById(R.id.common_tool_bar_title)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.fragment_poster_detail_description_tv)).getText().toString()
                .contains("您可信赖的朋友——王晓明"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // frames are drawn
        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).hasExtra(Intent.EXTRA_STREAM));
    }
}
