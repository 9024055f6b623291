/*
 * Implements the live-room presenter on top of Android's MediaRecorder and MediaPlayer and the
 * app's network layer. Recording writes one fixed AMR file under FILE_DIR. uploadRecording sends
 * that file, and copyRecordingTo can copy it into the user's phone folder. Playback maps a media
 * URL to a local file and calls downloadAudio when the file is absent, and both paths first check
 * that the file stays inside FILE_DIR. Network calls go through RxManager or RxJava chains bound
 * to the view's lifecycle, and small subscriber classes call back into this presenter.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.live.Live;
import cn.zj189.cloudsale.api.live.LiveParams;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.network.OssManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class LiveRecordPresenterImpl implements LiveRecordPresenter {

    /**
     * Set by startRecording and set back to null by stopRecording, so each recording after a stop
     * starts from a new instance.
     */
    private MediaRecorder recorder;
    /**
     * Shared by playAudio and stopPlayback, and null when no clip is loaded.
     */
    MediaPlayer player;
    LiveRoomView view;

    public LiveRecordPresenterImpl(LiveRoomView view) {
        this.view = view;
        // Registers this presenter with the view so the view can drive it.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Hands a HideLoadingRunnable for this presenter to the view's postToUi, so the view chooses
     * the thread it runs on.
     */
    final void postRunnableToView() {
        this.view.postToUi(new HideLoadingRunnable(this));
    }

    @Override
    public boolean startRecording() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        try {
            // MediaRecorder needs this order: the source, then the output format, then the encoder
            // and the file, all before prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(getRecordFile().getAbsolutePath());
            // 8000 Hz and 12200 bit/s match the AMR-NB encoder chosen above. On older versions the
            // recorder keeps its defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                recorder.setAudioSamplingRate(8000);
                recorder.setAudioEncodingBitRate(12200);
            }
            //设置最大录制时间为2分钟
            recorder.setMaxDuration(1000 * 60 * 2);

            recorder.prepare();
            recorder.start();
            // The start time is stored on the view only after start has succeeded.
            view.setRecordStartTime(System.currentTimeMillis());
            return true;
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            UIHelper.showToast("录音异常");
            // Any setup failure also runs stopRecording, which releases the recorder and sets it
            // to null, so a retry builds a new instance.
            stopRecording();
            return false;
        }
    }

    @Override
    public void stopRecording() {
        if (recorder != null) {
            // The end time is recorded before stop, even when stop then throws.
            view.setRecordEndTime(System.currentTimeMillis());
            try {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            } catch (RuntimeException r) {
                recorder.reset(); //You can reuse the object by going back to setAudioSource() step
                recorder.release(); //Now the object cannot be reused
                recorder = null;
            }
        }
    }

    @Override
    public void playAudio(String url) {
        // strip the remote host prefix to get the local file name
        String name = url.replace("https://media.example/", "").replace("http://oss-media.example/", "");
        // Stripping either host prefix leaves the path after the host, which becomes a path under
        // FILE_DIR. A URL on any other host keeps its full text as the name.
        File file = new File(FilesPath.FILE_DIR + name);
        // A name with ".." segments could resolve outside FILE_DIR. Such names are ignored, with
        // no playback and no download.
        if (!isInsideFileDir(file)) {
            return;
        }
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            // An existing player is started as it is. A new player for the current file is created
            // only after stopPlayback has set the field to null.
            if (player == null) {
                player = MediaPlayer.create(SKApplication.getContext(), uri);
            }
            player.start();
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
        } else {
            // A missing local file starts a download under the same name instead of playback.
            downloadAudio(name);
        }
    }

    @Override
    public void updateLiveStatus() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Live.class).updateStatus(new LiveParams.Status(view.getRoomId(), 2)),
                new ResponseSubscriber(this, true, false));
    }

    @Override
    public void uploadRecording() {
        // The upload name has the form phone/millis_record.amr, for example 12345/1000_record.amr,
        // so repeated uploads from one user get distinct names.
        String fileName = SKApplication.getInstance().getUserInfo().getPhone() + "/" + System.currentTimeMillis() + "_" + getRecordFile().getName();
        ImageUtil.upload(view, new File(getRecordFile().getAbsolutePath()), new UploadCallback(this, fileName));
    }

    @Override
    public void stopPlayback(String url) {
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
            view.onPlaybackStopped();
        }
    }

    private File getRecordFile() {
        // The directory is created before the path is returned, so the recorder and the copy have
        // a parent folder to write into.
        FileUtils.createDir(FilesPath.FILE_DIR);
        return new File(FilesPath.FILE_DIR + "record.amr");
    }

    private static boolean isInsideFileDir(File file) {
        try {
            String base = new File(FilesPath.FILE_DIR).getCanonicalPath();
            // The separator suffix stops a sibling folder from matching: with base "/x/files", the
            // path "/x/files2/a" is rejected. Canonical paths also resolve ".." and symbolic
            // links.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            return false;
        }
    }

    @Override
    public void refreshContent(boolean loop) {
        // The poll's first tick fires at once because the initial delay is 0. The subscription
        // ends with the view's lifecycle, and TimerObserver receives each tick.
        if (loop) {
            // poll the room content every 30 seconds
            io.reactivex.Observable.interval(0L, 30L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.bindToLifecycle(view))
                    .subscribe(new TimerObserver(this));
        } else {
            // Passing 1L makes ContentSubscriber's first flag false, because that flag is computed
            // as aLong <= 0.
            loadContentAndMaterials(1L);
        }
    }

    void loadContentAndMaterials(final Long aLong) {
        // Content and image materials are requested together and merged into one stream, so
        // ContentSubscriber receives the results of both requests in whatever order they arrive.
        io.reactivex.Observable.merge(NetManager.create(Live.class).contentList(new LiveParams.Content(-1, 32767, view.getRoomId())),
                NetManager.create(Live.class).materialList(new LiveParams.Material(-1, 32767, "asc", view.getRoomId(), "image")))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new ContentSubscriber(this, aLong <= 0L, false));
    }

    /**
     * name becomes a path under FILE_DIR, so it gets the same containment check as playAudio.
     */
    public void downloadAudio(String name) {
        if (!isInsideFileDir(new File(FilesPath.FILE_DIR + name))) {
            return;
        }
        // The OSS token request is bound to the view, and OssTokenCallback carries the name that
        // the download uses.
        OssManager.getInstance().getOss(view, new OssTokenCallback(this, name));
    }

    @Override
    public void commitContent(boolean isSystemSend, String content, String type, int style) {
        UserModel.UserBean user = SKApplication.getInstance().getUserInfo();
        String userid = user.getUserid();
        // When isSystemSend is true, "system" replaces the user id, while the user's name and
        // portrait are still sent.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Live.class).commit(new LiveParams.Commit(isSystemSend ? "system" : userid,
                        user.getName(), user.getPortrait(), view.getRoomId(), content, type, style)),
                new CommitSubscriber(this, true, false));
    }

    /**
     * Copies record.amr to FILE_DIR + fileName in 2048-byte chunks. fileName must begin with the
     * phone folder created below, as uploadRecording builds it.
     */
    public void copyRecordingTo(String fileName) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(this.getRecordFile());
            FileUtils.createDir(FilesPath.FILE_DIR + SKApplication.getInstance().getUserInfo().getPhone());
            outputStream = new FileOutputStream(new File(FilesPath.FILE_DIR + fileName));
            byte[] buffer = new byte[2048];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);

            }

        } catch (IOException e) {
            LogUtils.e("Exception:%s", e);
            // A failed copy deletes the partly written destination file.
            new File(FilesPath.FILE_DIR + fileName).delete();
        } finally {
            // Each stream is closed in its own try, so if closing one fails the other is still
            // closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e("Exception:%s", e);
                }
            }
        }
    }

    @Override
    public void submitReward(double money, String channel) {
        // Sends the room id, the view's user id, the amount and the pay channel, and
        // LiveRewardSubscriber handles the reply.
        RxManager.getInstance().subscribe(view,
                NetManager.create(Live.class).rewardPay(new LiveParams.Reward(view.getRoomId(), view.getUserId(), money, channel)),
                new LiveRewardSubscriber(this, true, false));
    }
}
