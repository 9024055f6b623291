/*
 * Starts the online-store mini-program poster from a bare host with a name and phone, then reads
 * the detail views of the first fragment. Each tap on the menu icon opens a pop-up list, and
 * Dialogs.popup taps an entry by position. Three detail choices are made in a row, and the third
 * is refused with a toast because only two lines may show. The choices are stored under
 * ONLINE_STORE_PARAMS as a JSON boolean array, and entry 0 of the same menu saves the poster once
 * the dialog is confirmed.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.poster.Dialogs;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;
import cn.zj189.cloudsale.util.SPUtils;

import com.afollestad.materialdialogs.DialogAction;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The online-store mini-program poster: my details, at most two of them shown, saved to the album. */
public class PosterMPActivityTest extends FilesBackendTest {

    @Test
    public void storePosterShowsChosenDetailsAndIsSaved() {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PosterMPActivity.start(host, "OnlineStore", "", "", "王晓明", "13900001111", "[]");
        PosterMPActivity screen = Robolectric.buildActivity(PosterMPActivity.class, Waits.nextStarted(host, 5000)).setup().get();
        PosterMPFragment page = (PosterMPFragment) screen.fragments.get(0);
        Waits.until("the poster", 5000, () -> page.getView() != null);
        assertEquals("业务经理：王晓明", page.getManagerView().getText().toString());
        assertEquals("营业厅名：杭州云销科技有限公司", page.getCompanyView().getText().toString());
        // The manager line already holds the name but stays hidden until it is chosen from the
        // menu.
        assertEquals(View.GONE, page.getManagerView().getVisibility());

        for (int option : new int[]{2, 4, 3}) { // show my name, the hall's name, then my phone
            screen.findViewById(R.id.common_tool_bar_menu_icon).performClick();
            Dialogs.popup(option);
        }
        assertEquals("最多只能同时显示两个", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.getManagerView().getVisibility());
        assertEquals(View.VISIBLE, page.getCompanyView().getVisibility());
        assertEquals(View.GONE, page.getNameView().getVisibility());
        // Two of the four stored flags are true, one for each shown line, so the refused third
        // choice left no trace in the saved array.
        assertEquals("[true,false,true,false]", SPUtils.get("ONLINE_STORE_PARAMS", ""));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // frames are drawn
        screen.findViewById(R.id.common_tool_bar_menu_icon).performClick();
        Dialogs.popup(0);
        Dialogs.latest().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("保存海报成功", ShadowToast.getTextOfLatestToast());
    }
}
