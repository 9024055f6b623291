/*
 * Tests product search: a keyword is typed and submitted with an Enter key-up, and the results
 * list shows matching products. Clearing the keyword brings back the search history, which can
 * then be deleted after a confirm dialog. An empty keyword is refused with a toast, and a keyword
 * with no match shows the error view. screen and results are set by open and shared by the
 * helpers.
 */
package cn.zj189.cloudsale.module.search;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Product search over the company's own and other companies' products, with a history. */
public class SearchActivityTest extends BackendTest {

    /**
     * Set by open before each test.
     */
    private SearchActivity screen;
    private RecyclerView results;

    /**
     * Submits the way the keyboard does: only a key-up Enter is sent, which is the event the
     * screen acts on.
     */
    private void search(String keyword) {
        EditText input = screen.findViewById(R.id.keyword_input);
        input.setText(keyword);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private void open() {
        signIn();
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        results = screen.findViewById(R.id.area_list);
    }

    /**
     * Reads the text of a row's TextView with the given id.
     */
    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void findsOtherCompanysProductAndKeepsHistory() {
        open();
        search("门锁");
        // Exactly one product matches "门锁".
        Waits.until("results", 10000, () -> results.getChildCount() == 1);
        assertEquals("智能门锁", text(results.getChildAt(0), R.id.area_item_title));
        // The transfer mark is visible on this result, which the test name takes to be another
        // company's product.
        assertEquals(View.VISIBLE, results.getChildAt(0).findViewById(R.id.area_item_transfer).getVisibility());

        // clearing the keyword brings back the history
        ((EditText) screen.findViewById(R.id.keyword_input)).setText("");
        RecyclerView history = screen.findViewById(R.id.search_record_list);
        // The history block shows at once after clearing, while its rows are waited for.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_record_layout).getVisibility());
        Waits.until("history", 2000, () -> history.getChildCount() == 1);
        assertEquals("门锁", text(history.getChildAt(0), R.id.record_label));

        // Deleting the history asks for confirmation first. After the positive button the whole
        // history block is hidden.
        screen.findViewById(R.id.record_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.search_record_layout).getVisibility());
    }

    @Test
    public void emptyKeywordIsRefusedAndNoMatchShowsEmptyState() {
        open();
        // An empty keyword is refused with a toast.
        search("");
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        search("电视");
        // "电视" matches nothing, so the error view shows the empty-state text instead of rows.
        TextView empty = screen.findViewById(R.id.page_error);
        Waits.until("empty state", 10000, () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", empty.getText().toString());
    }
}
