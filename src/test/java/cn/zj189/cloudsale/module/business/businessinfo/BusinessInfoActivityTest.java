/*
 * Fetches a lead from the test server and starts the edit screen with its JSON. It changes the
 * product through a faked picker result, the remark by typing, and the status through its chooser
 * dialog. Saving must close the screen with RESULT_OK. A second query for the same lead then
 * checks the stored product name, remark and status.
 */
package cn.zj189.cloudsale.module.business.businessinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.productpicker.ProductPickerActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing a lead (status from its chooser, product from the picker, remark). Nothing in the
 * app starts this screen, so it is started directly with the lead's JSON, as an editing (not
 * second-level) user.
 */
public class BusinessInfoActivityTest extends BackendTest {

    @Test
    public void savesTheStatusProductAndRemark() {
        signIn();
        // The lead's JSON comes from the server's own answer, so the screen edits exactly what is
        // stored.
        String lead = JSON.parseObject(post("/business/info/query", "{\"orderNo\":\"SJ202504100001\"}",
                SKApplication.getToken())).getString("result");
        Intent intent = new Intent().putExtra("json", lead).putExtra("levelSecond", false);
        BusinessInfoActivity screen = Robolectric.buildActivity(BusinessInfoActivity.class, intent).setup().get();
        Waits.until("the lead", 5000, () -> ScreenTexts.shows(screen, "张先生"));
        // The product hint stays until a product is picked.
        assertTrue(ScreenTexts.shows(screen, "请选择意向商品"));

        screen.findViewById(R.id.product_layout).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(ProductPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The faked picker result carries ids and names as JSON arrays, each holding one entry.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("selected_id_json", "[\"p1\"]").putExtra("selected_name_json", "[\"千兆宽带包年\"]"));
        ((EditText) screen.findViewById(R.id.remark_view)).setText("已约周六上门");
        screen.findViewById(R.id.status_layout).performClick();
        // The status chooser is a dialog; tapping its text_archive entry picks the status and
        // closes it, and the save should then store status 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_archive).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Saving sends the edits, and the test waits for the screen to finish before reading the
        // server.
        screen.findViewById(R.id.btn_edit).performClick();

        Waits.until("the screen closing", 10000, screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The lead is queried again through post to confirm that the server, not only the screen,
        // holds the new values.
        JSONObject saved = JSON.parseObject(post("/business/info/query", "{\"orderNo\":\"SJ202504100001\"}",
                SKApplication.getToken())).getJSONObject("result");
        assertEquals("千兆宽带包年", saved.getString("productName"));
        assertEquals("已约周六上门", saved.getString("remark"));
        assertEquals(2, saved.getIntValue("status"));
    }
}
