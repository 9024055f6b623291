package cn.zj189.cloudsale.module.partner.partnerdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.partner.partnerupload.PartnerUploadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J82: a partner's detail, opened from J81 with KEY_PARTNER_ID, and its photo button (J83). */
public class PartnerDetailActivityTest extends BackendTest {

    @Test
    public void showsThePartnerAndOpensTheirPhotos() {
        signIn();
        Intent intent = new Intent().putExtra("KEY_PARTNER_ID", "u2002");
        PartnerDetailActivity screen = Robolectric.buildActivity(PartnerDetailActivity.class, intent).setup().get();
        Waits.until("the partner", 10000, () -> ScreenTexts.shows(screen, "陈晨"));

        screen.findViewById(R.id.btn_upload_photos).performClick();
        Intent next = Waits.nextStarted(screen, 2000);
        assertEquals(PartnerUploadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u2002", next.getStringExtra("id"));
        assertEquals("[]", next.getStringExtra("json"));
    }
}
