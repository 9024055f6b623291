/*
 * Writes a cached login video and a background image to disk and registers the video with
 * Robolectric's ShadowMediaPlayer. The first test checks that the login screen shows the image and
 * starts VideoActivity. That screen records when it opened, plays once its surface is created and
 * finishes on the exit button. The second test starts the login screen with no cached files and
 * expects no background and no next screen. The files are deleted in finally, so later tests start
 * without them.
 */
package cn.zj189.cloudsale.module.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.util.MediaUtils;
import cn.zj189.cloudsale.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The login screen shows the login background and plays the login video that
 * MainActivity.cacheLoginMedia cached, in a loop until the exit button.
 */
public class VideoActivityTest extends BackendTest {

    @Test
    public void cachedVideoPlaysUntilExit() throws IOException {
        // The file names are the ones the login screen looks for.
        File video = new File(FilesPath.FILE_DIR, "login_video_1.mp4");
        File background = new File(MediaUtils.getImagePath());
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video); FileOutputStream image = new FileOutputStream(background)) {
            // The bytes are never decoded: the player is a shadow that reads only the MediaInfo
            // registered below.
            out.write(new byte[64]);
            // A real JPEG is written so the login background can decode into a BitmapDrawable.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, image);
        }
        // The login screen finds the background through this saved path.
        SPUtils.save("LAST_LOGIN_BACKGROUND", background.getPath());
        // MediaInfo(3000, 0) describes a 3000 ms clip with no preparation delay, keyed by the
        // video's absolute path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertTrue(login.findViewById(R.id.login_bg).getBackground() instanceof BitmapDrawable);
            VideoActivity player = Robolectric.buildActivity(VideoActivity.class, Waits.nextStarted(login, 2000)).setup().get();
            assertFalse(player.isFinishing());
            // A saved VIDEO_LAST_OPEN_TIME above 0 shows the player stored its opening time.
            assertTrue((Long) SPUtils.get("VIDEO_LAST_OPEN_TIME", 0L) > 0);
            SurfaceView surface = player.findViewById(R.id.video_activity_surface_view);
            // Robolectric creates no real surface, so the holder's callbacks are called by hand.
            // That lets the player start on the surface.
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(surface.getHolder());
            }
            player.findViewById(R.id.video_btn_exit).performClick();
            assertTrue(player.isFinishing());
        } finally {
            video.delete();
            background.delete();
        }
    }

    @Test
    public void withoutACachedVideoTheLoginScreenStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(login.findViewById(R.id.login_bg).getBackground());
        // No cached video means the login screen starts no other screen.
        assertNull(Waits.nextScreen(login));
    }
}
