/*
 * Runs the invoice chooser on its own, without signing in. The title choice stays hidden until an
 * invoice is asked for. Confirming a personal invoice with an empty title shows a prompt dialog.
 * With a title filled in, the screen ends with RESULT_OK, carrying the type's ordinal and the
 * title.
 */
package cn.zj189.cloudsale.module.invoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Choosing a personal invoice and its title for the order being confirmed. */
public class InvoiceActivityTest extends BackendTest {

    @Test
    public void personalInvoiceNeedsATitleAndIsReturned() {
        // as the confirm screen opens it for an order without an invoice yet
        Intent intent = new Intent().putExtra("KEY_INVOICE_TYPE", 0);
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.rg_invoice_header).getVisibility());

        screen.findViewById(R.id.rbtn_invoice_needed).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rg_invoice_header).getVisibility());
        screen.findViewById(R.id.rbtn_invoice_personal_header).performClick();
        // The toolbar's menu text acts as confirm; with the title still empty, it only opens the
        // dialog checked next.
        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        assertEquals("请输入发票抬头", String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText()));

        ((EditText) screen.findViewById(R.id.invoice_title_editText)).setText("王晓明");
        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The type comes back as an enum ordinal, read with -1 as the default so that a missing
        // extra fails the check.
        assertEquals(InvoiceType.Personal.ordinal(), shadowOf(screen).getResultIntent().getIntExtra("KEY_INVOICE_TYPE", -1));
        assertEquals("王晓明", shadowOf(screen).getResultIntent().getStringExtra("KEY_INVOICE_TITLE"));
    }
}
