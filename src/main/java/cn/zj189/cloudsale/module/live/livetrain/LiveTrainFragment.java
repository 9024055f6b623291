/*
 * Shows one live training room and implements LiveRoomView, so the presenter set through
 * setPresenter drives it through callbacks. Room data comes from the arguments bundle built by
 * newInstance, and each getter reads it from there. initViews sets up the owner or viewer
 * controls, builds the three adapters and only then asks the presenter for content. Incoming
 * messages are split between the chat list and the barrage overlay plus discussion dialog. Rewards
 * go from the gift dialog through Pingpp and onActivityResult, and then back to the presenter as a
 * reward message.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.LiveMaterialModel;
import cn.zj189.cloudsale.model.LiveResultModel;
import cn.zj189.cloudsale.module.live.liveroom.LiveRoomActivity;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CircleImageView;
import cn.zj189.cloudsale.view.TopViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pingplusplus.android.Pingpp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveTrainFragment extends BaseFragment implements LiveRoomView {

    LiveTrainAdapter chatAdapter;
    LiveRecordPresenter presenter;

    /**
     * The loading dialog is shown even when no presenter is set. Recording is stopped before it is
     * uploaded.
     */
    final void loadData() {
        showLoading();
        if (null != presenter) {
            presenter.stopRecording();
            presenter.uploadRecording();
        }
    }

    private RecyclerView chatList;

    private void initChatList() {
        chatList = findView(R.id.chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(activity));
        // The sales name becomes the gift name text in system reward notices.
        chatAdapter = new LiveTrainAdapter(getSalesName());
        chatList.setAdapter(chatAdapter);
        chatAdapter.setOnContentClickListener(new LiveTrainVoiceHandler(this));
    }

    private LiveTrainBarrageAdapter barrageAdapter;

    private RecyclerView barrageList;

    private void initBarrageList() {
        barrageList = findView(R.id.barrage_list);
        barrageList.setHasFixedSize(true);
        // The custom layout manager is handed this fragment as well as the activity.
        barrageList.setLayoutManager(new LiveTrainLayoutManager(this, activity));
        barrageAdapter = new LiveTrainBarrageAdapter();
        barrageList.setAdapter(barrageAdapter);

        // The dialog adapter is created here, not in showMessageDialog. appendResultList and
        // showLiveResult can then fill it before the dialog has ever been opened.
        dialogAdapter = new LiveTrainBarrageDialogAdapter();
    }

    private LiveTrainBarrageDialogAdapter dialogAdapter;

    private Dialog messageDialog;

    private TextView commentCountView;

    private View emptyView;

    /**
     * Builds the dialog once and reuses it later. The comment count and the empty view are
     * refreshed on every call, because messages may have arrived since the last show.
     */
    private void showMessageDialog() {
        if (null == messageDialog) {
            messageDialog = new Dialog(activity, R.style.dialog_center);
            messageDialog.setCanceledOnTouchOutside(true);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_barrage_dialog, null);
            commentCountView = findChildView(view, R.id.comment_count);
            RecyclerView msgList = findChildView(view, R.id.message_list);
            msgList.setHasFixedSize(true);
            // reverseLayout is true, so position 0 sits at the bottom. The scroll to the last
            // index goes to the far end of the reversed list.
            msgList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, true));
            msgList.setAdapter(dialogAdapter);
            if (dialogAdapter.getData().size() > 0) {
                msgList.smoothScrollToPosition(dialogAdapter.getData().size() - 1);
            }
            emptyView = findChildView(view, R.id.empty_view);
            // This local is the discussion input. It shadows the inputField field, which belongs
            // to the gift panel.
            final EditText inputField = findChildView(view, R.id.message_input);
            inputField.setOnKeyListener(new EnterKeySendListener(this, inputField));
            findChildView(view, R.id.btn_send).setOnClickListener(new SendClickListener(this, inputField));
            messageDialog.setContentView(view);
            Window window = messageDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: on a 1920 px tall screen the dialog is 1440 px tall, anchored to the
            // bottom.
            params.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.75);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialog_bottom);
        }
        commentCountView.setText("讨论(" + dialogAdapter.getData().size() + ")");
        if (dialogAdapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        messageDialog.show();
    }
    /**
     * The gift panel's custom amount field. It is assigned only once the gift panel is first
     * built, in showGiftDialog.
     */
    EditText inputField;

    private View giftPanel;

    /**
     * The panel view is inflated once and registers this fragment for the five preset buttons.
     * Each call resets the selection and giftAmount to 0, then wraps the same panel in a new
     * MaterialDialog.
     */
    private void showGiftDialog() {
        if (null == giftPanel) {
            giftPanel = View.inflate(activity, R.layout.layout_gift_dialog, null);
            findChildView(giftPanel, R.id.gift_btn_1).setOnClickListener(this);
            findChildView(giftPanel, R.id.gift_btn_2).setOnClickListener(this);
            findChildView(giftPanel, R.id.gift_btn_3).setOnClickListener(this);
            findChildView(giftPanel, R.id.gift_btn_4).setOnClickListener(this);
            findChildView(giftPanel, R.id.gift_btn_5).setOnClickListener(this);
            inputField = findChildView(giftPanel, R.id.gift_amount_input);
            inputField.addTextChangedListener(new LiveTrainInputWatcher(this));
        }
        // Passing -1 clears every preset button but leaves any typed amount in place.
        selectGift(-1);
        giftAmount = 0d;
        new MaterialDialog.Builder(activity)
                .customView(giftPanel, true)
                .positiveText(R.string.confirm)
                .onPositive(new RewardClickCallback(this))
                .show();
    }

    /**
     * Reward amount in the units shown by the gift notice. Preset buttons set 2, 5, 10, 50 or 100,
     * and opening the gift dialog resets it to 0. It is read after a successful payment to build
     * the reward message.
     */
    double giftAmount;

    /**
     * Indexes 0 to 4 highlight one preset button. Any other index highlights none. Choosing a
     * preset empties the custom amount field, and only -1 leaves it alone.
     */
    final void selectGift(int index) {
        findChildView(giftPanel, R.id.gift_btn_1).setSelected(0 == index);
        findChildView(giftPanel, R.id.gift_btn_2).setSelected(1 == index);
        findChildView(giftPanel, R.id.gift_btn_3).setSelected(2 == index);
        findChildView(giftPanel, R.id.gift_btn_4).setSelected(3 == index);
        findChildView(giftPanel, R.id.gift_btn_5).setSelected(4 == index);
        if (-1 != index) {
            inputField.setText("");
        }
    }

    private TopViewPager bannerPager;

    private void showBanner() {
        bannerPager.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.banner_height);
    }

    private boolean barrageVisible = true;

    /**
     * Only the alpha is animated, so a hidden barrage list still takes up its layout space.
     * barrageVisible starts true, so the first tap fades the list out.
     */
    private void toggleBarrage() {
        if (barrageVisible) {
            getBarrageToggle().setImageResource(R.drawable.ic_barrage_closed);
            barrageList.animate().alpha(0f).start();
        } else {
            getBarrageToggle().setImageResource(R.drawable.ic_barrage_opened);
            barrageList.animate().alpha(1f).start();
        }
        barrageVisible = !barrageVisible;
    }

    private void hideBanner() {
        bannerPager.getLayoutParams().height = 0;
    }

    private boolean voiceMode = false;

    /**
     * Removing the touch listener gives taps back to normal text editing.
     */
    private void setTextMode() {
        getVoiceButton().setImageResource(R.drawable.chat_bar_input_voice);
        getInputField().setHint("请输入内容");
        getInputField().setCursorVisible(true);
        getInputField().setGravity(Gravity.LEFT);
        getInputField().setOnTouchListener(null);
    }

    /**
     * Clears the text and resets inRecordMode before RecordTouchListener takes over touches on the
     * input field.
     */
    private void setVoiceMode() {
        getVoiceButton().setImageResource(R.drawable.chat_bar_input_text);
        getInputField().setHint("长按说话");
        getInputField().setText("");
        getInputField().setCursorVisible(false);
        getInputField().setGravity(Gravity.CENTER);
        inRecordMode = false;
        getInputField().setOnTouchListener(new RecordTouchListener(this));
    }

    boolean inRecordMode;

    Disposable subscription = null;

    int maxTextLength = 120;

    private MaterialDialog loadingDialog;

    /**
     * The dialog is created once. It is shown only if not already visible, so repeated calls do
     * not stack dialogs.
     */
    @Override
    public void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "请耐心等待...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            UIHelper.safeDismissDialog(loadingDialog);
        }
    }

    /**
     * Activity.runOnUiThread runs r at once when already on the UI thread, and otherwise posts it
     * to the main thread.
     */
    @Override
    public void postToUi(Runnable r) {
        activity.runOnUiThread(r);
    }

    private long startTime = 0, endTime = 0;

    @Override
    public void setRecordStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void setRecordEndTime(long endTime) {
        this.endTime = endTime;
    }

    // Length of the last recording: end time minus start time.
    @Override
    public long getRecordStartTime() {
        return endTime - startTime;
    }

    @Override
    public int getRoomId() {
        // If the key is missing, Bundle.getInt returns 0.
        return getArguments().getInt("roomId");
    }

    @Override
    public String getUserId() {
        // This is the room owner's sales id, not the signed-in user. It returns "" when the
        // argument is missing.
        return getArguments().getString("salesId", "");
    }

    /**
     * Replaces the whole chat list and jumps to its last row. An empty list skips the scroll.
     */
    @Override
    public void setResultList(List<LiveResultModel> list) {
        chatAdapter.setData(list);
        if (list.size() > 0) {
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * The dialog data is replaced, not extended. The barrage shows only the last three items.
     * Example: 5 items gives subList(2, 5), which is items 2, 3 and 4. The sublist is taken from a
     * copy, not from the caller's list.
     */
    @Override
    public void appendResultList(List<LiveResultModel> list) {
        dialogAdapter.setData(list);

        List<LiveResultModel> models = new ArrayList<>();
        models.addAll(list);
        if (list.size() > 3) {
            barrageAdapter.setData(models.subList(list.size() - 3, models.size()));
        } else {
            barrageAdapter.setData(models);
        }
    }

    @Override
    public void showMaterials(List<LiveMaterialModel.ResultBean> list) {
        List<String> urls = new ArrayList<>();
        for (LiveMaterialModel.ResultBean bean : list) {
            // Each image URL is the storage domain, a slash and the file name.
            urls.add(bean.getStorageDomain() + "/" + bean.getFileName());
        }
        // The pager is given the list even when it is empty. The banner is then collapsed to zero
        // height.
        bannerPager.setImages(urls, 1, false, ImageView.ScaleType.FIT_CENTER, new LiveTrainImageClickListener(this, urls));
        if (urls.isEmpty()) {
            hideBanner();
        } else {
            showBanner();
        }
    }

    @Override
    public void setPresenter(LiveRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setAudioUrl(String charge) {
        // The string goes to Pingpp.createPayment with this fragment. The outcome returns through
        // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, charge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // "success", "cancel" and any other pay_result value each show their own toast.
                // Only "success" sends a message.
                String result = data.getExtras().getString("pay_result");
                switch (result) {
                    case "success":
                        UIHelper.showToast("支付成功");
                        if (null != presenter) {
                            // Example: giftAmount 5.0 sends the text message
                            // {"action":"reward","money":5.0}.
                            presenter.commitContent(true, "{\"action\":\"reward\",\"money\":" + giftAmount + "}", "text", 0);
                        }
                        break;
                    case "cancel":
                        UIHelper.showToast("已取消支付");
                        break;
                    default:
                        UIHelper.showToast("支付失败");
                        break;
                }
            }
        }

        // This check is separate from the payment block. Request code 666 matches the one passed
        // to LiveRoomImageActivity.start in onClick, and only RESULT_OK refreshes the content.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 666) {
                if (null != presenter) {
                    presenter.refreshContent(false);
                }
            }
        }
    }

    private Handler handler = new Handler(new LiveTrainPayHandler(this));

    /**
     * The input field is cleared for every incoming message. Messages from the room owner or the
     * "system" user go to the chat list. Every other user's message goes to both the barrage and
     * the discussion dialog.
     */
    @Override
    public void showLiveResult(LiveResultModel data) {
        getInputField().setText("");
        String userId = data.getUserId();
        if (getUserId().equals(userId) || "system".equals(userId)) {
            chatAdapter.addModel(data);
            chatList.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            barrageAdapter.addBarrage(data);
            // The barrage list is set to WRAP_CONTENT and laid out again so it grows to fit the
            // new rows.
            barrageList.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            barrageList.requestLayout();
            if (null != messageDialog && messageDialog.isShowing()) {
                barrageAdapter.notifyDataSetChanged();
            }
            dialogAdapter.addMessage(data);
            // emptyView stays null until the discussion dialog has been built once, so the null
            // check is required.
            if (emptyView != null && dialogAdapter.getData().size() > 0) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_train;
    }

    /**
     * Status 1 is shown as live, 2 as ended, and any other value as not started. The owner,
     * matched by comparing the signed-in user id with salesId, gets the voice button and no reward
     * button. The owner also gets the end button while the room is live, and loses voice and text
     * input once it has ended. Viewers lose the voice and end buttons but keep the reward button.
     * refreshContent runs last, because its callbacks use the adapters built just above.
     */
    @Override
    protected void initViews() {
        ImageLoader.load(activity, getRoomImage(), getAvatarView());
        getTitleView().setText(getTitle());
        getLearnerCountView().setText(getClicks() + "人学习");
        getStatusView().setText(1 == getStatus() ? "直播中..." : 2 == getStatus() ? "已结束直播" : "未开播");
        getInputField().setOnKeyListener(new LiveTrainKeyListener(this));
        if (SKApplication.getInstance().getUserInfo().getUserid().equals(getUserId())) {
            getVoiceButton().setVisibility(View.VISIBLE);
            findView(R.id.reward_button).setVisibility(View.GONE);
            if (getStatus() == 1) {
                getEndButton().setVisibility(View.VISIBLE);
            } else if (getStatus() == 2) {
                getVoiceButton().setVisibility(View.GONE);
                getInputField().setFocusable(false);
                getInputField().setFocusableInTouchMode(false);
                getInputField().setEnabled(false);
            }
        } else {
            getVoiceButton().setVisibility(View.GONE);
            getEndButton().setVisibility(View.GONE);
        }
        bannerPager = findView(R.id.banner_pager);
        initChatList();
        initBarrageList();
        setOnClickListeners(this, new int[]{R.id.live_avatar,
                R.id.voice_mode_button,
                R.id.room_info_button,
                R.id.barrage_toggle_button,
                R.id.reward_button,
                R.id.live_comment_button,
                R.id.live_end_button});
        if (null != presenter) {
            presenter.refreshContent(true);
        }
    }

    /**
     * The bundle keys written here are the ones read by getRoomId, getTitle, getStatus, getUserId,
     * getSalesName, getRoomImage and getClicks.
     */
    public static LiveTrainFragment newInstance(int roomId, String roomTitle, int status, String salesName, String salesId, String roomImage, int clicks) {
        LiveTrainFragment fragment = new LiveTrainFragment();
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("title", roomTitle);
        args.putInt("status", status);
        args.putString("salesId", salesId);
        args.putString("salesName", salesName);
        args.putString("roomImage", roomImage);
        args.putInt("clicks", clicks);
        fragment.setArguments(args);
        return fragment;
    }

    public ImageView getBarrageToggle() {
        return findView(R.id.barrage_toggle_button);
    }

    public String getTitle() {
        return getArguments().getString("title");
    }

    public LinearLayout getInputBar() {
        return findView(R.id.live_input_bar);
    }

    public TextView getEndButton() {
        return findView(R.id.live_end_button);
    }

    public CircleImageView getAvatarView() {
        return findView(R.id.live_avatar);
    }

    public TextView getTimeView() {
        return findView(R.id.live_time_left);
    }

    public TextView getTitleView() {
        return findView(R.id.live_title);
    }

    public String getRoomImage() {
        return getArguments().getString("roomImage", "");
    }

    public TextView getLearnerCountView() {
        return findView(R.id.learner_count);
    }

    /**
     * The gift preset buttons also land here, because showGiftDialog registers this fragment on
     * them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_avatar: {
                LiveRoomActivity.launch(activity, getUserId());
                break;
            }
            case R.id.room_info_button: {
                // The last argument is true only while the room has not ended and the signed-in
                // user owns it.
                LiveRoomImageActivity.start(activity, 666, getRoomId(), getStatus() != 2 && getUserId().equals(SKApplication.getInstance().getUserInfo().getUserid()));
                break;
            }
            case R.id.reward_button: {
                showGiftDialog();
                break;
            }
            case R.id.live_comment_button: {
                showMessageDialog();
                break;
            }
            case R.id.voice_mode_button: {
                // XOR with true flips the flag, and the matching input mode is applied.
                voiceMode ^= true;
                if (voiceMode) {
                    setVoiceMode();
                } else {
                    setTextMode();
                }
                break;
            }
            case R.id.live_end_button: {
                if (null != presenter) {
                    presenter.updateLiveStatus();
                }
                break;
            }
            case R.id.barrage_toggle_button: {
                toggleBarrage();
                break;
            }
            case R.id.gift_btn_1: {
                giftAmount = 2d;
                selectGift(0);
                break;
            }
            case R.id.gift_btn_2: {
                giftAmount = 5d;
                selectGift(1);
                break;
            }
            case R.id.gift_btn_3: {
                giftAmount = 10d;
                selectGift(2);
                break;
            }
            case R.id.gift_btn_4: {
                giftAmount = 50d;
                selectGift(3);
                break;
            }
            case R.id.gift_btn_5: {
                giftAmount = 100d;
                selectGift(4);
                break;
            }
        }
    }

    public TextView getStatusView() {
        return findView(R.id.live_status);
    }

    public int getStatus() {
        return getArguments().getInt("status", 0);
    }

    public int getClicks() {
        return getArguments().getInt("clicks", 0);
    }

    public String getSalesName() {
        return getArguments().getString("salesName");
    }

    public ImageView getVoiceButton() {
        return findView(R.id.voice_mode_button);
    }

    public EditText getInputField() {
        return findView(R.id.live_message_field);
    }

    long pressStartTime;

    /**
     * Mirrors the ended state set up in initViews. setTextMode runs first so the record touch
     * listener is removed. Writing status 2 into the arguments makes getStatus and the room info
     * flag treat the room as ended from now on.
     */
    @Override
    public void onLiveEnded() {
        getStatusView().setText("已结束直播");
        getEndButton().setVisibility(View.GONE);
        setTextMode();
        getVoiceButton().setVisibility(View.GONE);
        getInputField().setFocusable(false);
        getInputField().setFocusableInTouchMode(false);
        getInputField().setEnabled(false);
        getArguments().putInt("status", 2);
    }

    @Override
    public void onPlaybackStopped() {
        // Reverts the playing icon on the selected voice row.
        chatAdapter.clearSelection();
    }

    /**
     * Releases the presenter and disposes any active subscription. Each step is skipped when its
     * object is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
        if (null != subscription) {
            subscription.dispose();
        }
    }
}
