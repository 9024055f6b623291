package cn.zj189.cloudsale.module.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * J107 (no screen starts it; started here as its extra asks): plays the cached login video in a loop
 * until the exit button; without the file it closes at once.
 */
public class VideoActivityTest extends BackendTest {

    private static VideoActivity play(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("KEY_VIDEO_PATH", video);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    @Test
    public void cachedVideoPlaysUntilExit() throws IOException {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "login_video_1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoActivity player = play(video);
        assertFalse(player.isFinishing());
        assertTrue((Long) SPUtils.get("VIDEO_LAST_OPEN_TIME", 0L) > 0);
        SurfaceView surface = player.findViewById(R.id.video_activity_surface_view);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        player.findViewById(R.id.video_btn_exit).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void missingVideoClosesAtOnce() {
        assertTrue(play(new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.mp4")).isFinishing());
    }
}
