/*
 * Drives the address screen the way an order confirmation would. A plain caller activity starts it
 * for a result, and the recorded intent is replayed into a real AddressActivity. The test then
 * fills the four cascading pickers and the detail field and saves. The saved address comes back as
 * JSON in the result extra, and the test parses it into an AddressBean and checks it.
 */
package cn.zj189.cloudsale.module.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.AddressBean;
import cn.zj189.cloudsale.module.customermanager.Rows;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Picking a delivery address (as the order confirmation opens it) from the AMap districts. */
public class AddressActivityTest extends BackendTest {

    /**
     * Clicks one picker field, then selects the item through Rows.choose using the shared prompt
     * text; the test calls it for province, city, area and street, in that order.
     */
    private static void pick(AddressActivity screen, int field, String item) {
        screen.findViewById(field).performClick();
        Rows.choose("请选择", item);
    }

    @Test
    public void cascadingPickersReturnTheWholeAddress() {
        signIn();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments here are request code 16 and a JSON null address. The started intent is
        // taken from the caller's shadow instead of being launched, so the screen under test gets
        // exactly what the caller built.
        AddressActivity.startForResultFromActivity(caller, 16, JSON.toJSONString(null), true, false);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        Waits.until("the form", 5000, () -> screen.findViewById(R.id.btnAddAddress) != null);

        screen.findViewById(R.id.btnAddAddress).performClick();
        // Saving before any pick must be refused with the province prompt as a toast.
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.etAddressProvince, "浙江省");
        pick(screen, R.id.etAddressCity, "杭州市");
        pick(screen, R.id.etAddressArea, "西湖区");
        pick(screen, R.id.etAddressStreet, "文新街道");
        ((EditText) screen.findViewById(R.id.etAddressDetail)).setText("文三路1号");
        screen.findViewById(R.id.btnAddAddress).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AddressBean address = JSON.parseObject(shadowOf(screen).getResultIntent().getStringExtra("DETAIL_ADDRESS"), AddressBean.class);
        // The detail address is expected to be the four picked names and the typed detail joined
        // with no separators.
        assertEquals("浙江省杭州市西湖区文新街道文三路1号", address.getDetailAddress());
        assertEquals("西湖区", address.getArea());
    }
}
