/*
 * Toggles playback of a voice message when a chat item is tapped: the adapter's selection state
 * after the tap decides whether the presenter plays or stops the clicked url.
 */
package cn.zj189.cloudsale.module.live.livetrain;

/**
 * 聊天消息点击监听
 */
class LiveTrainVoiceHandler implements LiveTrainAdapter.OnContentClickListener {

    final LiveTrainFragment fragment;

    LiveTrainVoiceHandler(LiveTrainFragment f) {
        this.fragment = f;
    }

    @Override
    public void onContentClick(int position, String type, String url, int currentId) {
        // Taps on any other content type are ignored.
        if (!"voice".equals(type)) {
            return;
        }

        // hasSelection is read only after changeSelection has applied this tap; a selection means
        // play, none means stop.
        fragment.chatAdapter.changeSelection(position, currentId);
        if (fragment.chatAdapter.hasSelection()) {
            if (fragment.presenter != null) {
                fragment.presenter.playAudio(url);
            }
        } else {
            if (fragment.presenter != null) {
                fragment.presenter.stopPlayback(url);
            }
        }
    }
}
