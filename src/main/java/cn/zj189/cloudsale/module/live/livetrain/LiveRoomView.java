/*
 * Lists what the presenter needs from the live-room screen: recording timestamps, room and user
 * ids, display of results, materials and audio, end-of-live and playback notices, loading state,
 * and a way to run work on the UI thread.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.LiveMaterialModel;
import cn.zj189.cloudsale.model.LiveResultModel;

import java.util.List;

public interface LiveRoomView extends BaseView<LiveRecordPresenter> {

    public long getRecordStartTime();
    public void setRecordEndTime(long currentTime);
    public void showLiveResult(LiveResultModel data);
    public void setResultList(List<LiveResultModel> list);
    public void setRecordStartTime(long currentTime);
    public void setAudioUrl(String url);
    public String getUserId();
    void appendResultList(List<LiveResultModel> list);
    void showMaterials(List<LiveMaterialModel.ResultBean> list);
    void onLiveEnded();
    int getRoomId();
    void onPlaybackStopped();

    void showLoading();

    void hideLoading();

    /**
     * LiveRecordPresenterImpl uses this to hand its HideLoadingRunnable to the screen.
     */
    void postToUi(Runnable runnable);
}
