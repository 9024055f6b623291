/*
 * Plays a local video file in a loop on a SurfaceView. initViews reads the file from the intent
 * and closes the screen if it is unusable; otherwise it registers for surface callbacks, and
 * surfaceCreated builds, prepares and starts the MediaPlayer on that surface. The player is the
 * only shared state. It is stopped and released in onDestroy, and onStop finishes the activity, so
 * leaving the screen ends playback.
 */
package cn.zj189.cloudsale.module.video;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.SPUtils;

import java.io.File;

public class VideoActivity extends BaseActivity implements SurfaceHolder.Callback {

    private File videoFile;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        videoFile = (File) intent.getSerializableExtra("KEY_VIDEO_PATH");
        // A null extra, a path that no longer exists, or a zero-length file each end the activity
        // before the surface callback is registered, so surfaceCreated never runs with such a
        // file.
        if (videoFile == null || !videoFile.exists() || videoFile.length() <= 0) {
            finish();
        } else {
            setOnClickListeners(this, new int[]{R.id.video_btn_exit});
            SurfaceView surfaceView = findView(R.id.video_activity_surface_view);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Records the current time in milliseconds under a fixed preference key each time a
            // valid video is opened.
            SPUtils.save("VIDEO_LAST_OPEN_TIME", System.currentTimeMillis());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.video_btn_exit) {
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // nothing
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Uses the holder field captured in initViews rather than the callback's parameter of the
        // same name.
        mediaPlayer.setDisplay(this.surfaceHolder);
        mediaPlayer.setLooping(true);

        // A failure while setting the source, preparing or starting is only logged, and the screen
        // stays open without playback.
        try {
            mediaPlayer.setDataSource(videoFile.getAbsolutePath());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // nothing
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player exists only once the surface was created, so this check covers screens that
        // finished early.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the activity finishes on stop, the video does not resume after the screen is
        // hidden, and a fresh launch is needed.
        finish();
    }
}
