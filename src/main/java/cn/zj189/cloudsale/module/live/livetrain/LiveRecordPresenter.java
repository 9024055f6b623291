/*
 * Declares what a live-room screen asks of its presenter: audio recording, upload and playback,
 * text posting, content polling, rewards and the room status update.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.base.BasePresenter;

public interface LiveRecordPresenter extends BasePresenter {
    boolean startRecording();

    void stopRecording();

    void submitReward(double money, String channel);

    void commitContent(boolean isSystemSend, String content, String type, int style);

    void refreshContent(boolean loop);

    void playAudio(String url);

    void updateLiveStatus();

    void uploadRecording();

    void stopPlayback(String url);
}
