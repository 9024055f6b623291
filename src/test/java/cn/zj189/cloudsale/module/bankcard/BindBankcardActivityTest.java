/*
 * Binds a bank card through the screen's add dialog, then unbinds it from the list, checking each
 * step against the screen, the cached user and the toasts. A second test enters a number the
 * dialog rejects. It then asks the server directly for the card list to check that nothing was
 * bound.
 */
package cn.zj189.cloudsale.module.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Binding a bank card through the bind dialog, then unbinding it from the list. */
public class BindBankcardActivityTest extends BackendTest {

    /**
     * open() sets this before any helper uses it.
     */
    private BindBankcardActivity screen;

    /**
     * Fills the holder name, card number and branch, then presses the positive button. It returns
     * the dialog so a caller can inspect it if it stays open.
     */
    private MaterialDialog fillBindDialog(String card) {
        screen.findViewById(R.id.fab_new_card).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_bankname)).setText("王晓明");
        ((EditText) dialog.findViewById(R.id.edit_bankcard)).setText(card);
        ((EditText) dialog.findViewById(R.id.edit_branchname)).setText("工商银行文三路支行");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return dialog;
    }

    /**
     * Starts each test from a signed-in user with no card, which the empty-list text confirms.
     */
    private void open() {
        signIn();
        screen = Robolectric.buildActivity(BindBankcardActivity.class).setup().get();
        Waits.until("no card yet", 10000, () -> ScreenTexts.shows(screen, "暂未绑定银行卡"));
    }

    @Test
    public void bindsACardAndUnbindsIt() {
        open();
        // The number is typed with spaces. Its digits are 6222021234567890128, so the list is
        // expected to show the last four, 0128.
        fillBindDialog("6222 0212 3456 7890 128");
        Waits.until("the bound card", 10000, () -> ScreenTexts.shows(screen, "0128"));
        assertTrue(ScreenTexts.shows(screen, "工商银行文三路支行"));
        assertEquals(1, SKApplication.getUserModel().getUser().getBankCard().get(0).getType());

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bankcard_unbind).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The unbind confirmation masks the middle of the number: 4 leading digits, 11 stars and 4
        // trailing digits, which covers all 19 digits.
        assertTrue(confirm.getContentView().getText().toString().contains("6222***********0128"));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("no card again", 10000, () -> ScreenTexts.shows(screen, "暂未绑定银行卡"));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNumberFailingTheCheckIsNotSent() {
        open();
        MaterialDialog dialog = fillBindDialog("6222021234567890123");
        // A rejected number is reported on the dialog's bank name line rather than as a toast.
        assertEquals("无效银行卡", ((TextView) dialog.findViewById(R.id.text_bankname)).getText().toString());
        assertTrue("stays open to correct the number", dialog.isShowing());
        // post sends the card list query with type 1 and the current token, and the returned array
        // must be empty.
        assertEquals(0, JSON.parseObject(post("/my/card/list", "{\"type\":1}", SKApplication.getToken()))
                .getJSONArray("result").size());
    }
}
