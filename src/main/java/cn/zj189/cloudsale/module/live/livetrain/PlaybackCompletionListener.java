/*
 * When playback finishes, stops and releases the presenter's shared player and clears the
 * reference, so the next playback needs a new player. It then tells the view that playback
 * stopped.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final LiveRecordPresenterImpl parent;

    PlaybackCompletionListener(LiveRecordPresenterImpl parent) {
        this.parent = parent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        parent.player.stop();
        parent.player.release();
        parent.player = null;

        parent.view.onPlaybackStopped();
    }
}
