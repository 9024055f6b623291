/*
 * Signs in and opens the QR code screen with the extras the profile passes: an id, a name and an
 * empty portrait. It checks the shown name and decodes the image in ivQrcode, which must hold the
 * id behind an SK-PROFILE: prefix. It then taps the toolbar menu text and expects the saved toast
 * plus a JPEG in FilesPath.USER_DIR.
 */
package cn.zj189.cloudsale.module.personalqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.poster.FilesBackendTest;
import cn.zj189.cloudsale.module.qrcode.QrImages;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My QR code (opened from the profile with my id and name) encodes my id and is saved from the menu. */
public class PersonalQrcodeActivityTest extends FilesBackendTest {

    @Test
    public void codeCarriesMyIdAndIsSaved() {
        signIn();
        // the extras CommonsUtils.toPersonalQrcode puts on the intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalQrcodeActivity.class)
                .putExtra("KEY_QRCODE_ID", "u1001").putExtra("KEY_QRCODE_NAME", "王晓明").putExtra("KEY_QRCODE_PORTRAIT", "");
        PersonalQrcodeActivity screen = Robolectric.buildActivity(PersonalQrcodeActivity.class, intent).setup().get();
        Waits.until("the code", 5000, () -> screen.findViewById(R.id.ivQrcode) != null);
        assertEquals("王晓明", ((TextView) screen.findViewById(R.id.tvProfileName)).getText().toString());
        assertEquals("SK-PROFILE:u1001", QrImages.read((ImageView) screen.findViewById(R.id.ivQrcode)));

        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast());
        // The file name ends with the name's String.hashCode, so the same display name always maps
        // to the same file, and the test can compute the path ahead of time.
        assertTrue(new File(FilesPath.USER_DIR, "用户二维码-" + "王晓明".hashCode() + ".jpeg").isFile());
    }
}
