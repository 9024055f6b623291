/*
 * Renders one mission's detail: a status header with a publish or complete action, sub-missions,
 * participant and receiver avatar grids, and comments with an input box. initViews finds every
 * view and sets up each list before asking the presenter to refreshDetail, because the presenter's
 * show callbacks write into those views and adapters. The content starts transparent and appears
 * only when the presenter calls showFadeIn. The status parsed in showDetail later decides which
 * confirmation the action button opens.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.mission.MissionParams;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.MissionDetailModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.DateUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hhh.cloudtask.R;

import java.util.List;

public class MissionDetailFragment extends BaseFragment implements MissionDetailView {

    private MaterialDialog loadingDialog;
    private ChildMissionAdapter childMissionAdapter;
    private ParticipantAdapter participantAdapter;
    private ReceiverAdapter receiverAdapter;
    /**
     * Package-visible, like commentInput and presenter, so other classes in this package can reach
     * it.
     */
    CommentAdapter commentAdapter;

    private TextView commentCountText;
    private View statusBar;
    private TextView statusText;
    private Button actionButton;
    private TextView titleText;
    private TextView remarkText;
    private TextView timeText;

    EditText commentInput;

    MissionDetailPresenter presenter;
    /**
     * Holds the last status from showDetail; it stays 0 until then, which onClick treats as the
     * publish case.
     */
    private int status;

    @Override
    public void showFadeIn() {
        // Fades the root from the zero alpha set in initViews to fully opaque over 600 ms.
        ObjectAnimator AlphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0, 1).setDuration(600);
        AlphaAnimator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mission_detail;
    }

    @Override
    protected void initViews() {
        // Hides the content until data arrives and showFadeIn runs.
        rootView.setAlpha(0);
        initHeaderViews();
        initChildMissionList();
        initParticipantList();
        initReceiverList();
        initCommentList();
        initCommentInput();
        // Without a presenter nothing is loaded, and the screen stays transparent and empty.
        if (presenter != null) {
            presenter.refreshDetail();
        }
    }

    public void initHeaderViews() {
        statusText = findView(R.id.text_status);
        actionButton = findView(R.id.btn_action);
        titleText = findView(R.id.text_title);
        statusBar = findView(R.id.status_bar);
        remarkText = findView(R.id.text_remark);
        timeText = findView(R.id.text_schedule_time);
    }

    public void initChildMissionList() {
        RecyclerView rvChildMission = findView(R.id.rv_child_mission);
        rvChildMission.setHasFixedSize(true);
        rvChildMission.setLayoutManager(new LinearLayoutManager(context));
        rvChildMission.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        childMissionAdapter = new ChildMissionAdapter();
        rvChildMission.setAdapter(childMissionAdapter);
    }

    public void initParticipantList() {
        RecyclerView rvParticipants = findView(R.id.rv_participants);
        rvParticipants.setHasFixedSize(true);
        // Shows seven avatars per row; initReceiverList uses the same grid.
        rvParticipants.setLayoutManager(new GridLayoutManager(context, 7));
        participantAdapter = new ParticipantAdapter();
        rvParticipants.setAdapter(participantAdapter);
    }

    public void initReceiverList() {
        RecyclerView rvAddressees = findView(R.id.rv_addressees);
        rvAddressees.setHasFixedSize(true);
        rvAddressees.setLayoutManager(new GridLayoutManager(context, 7));
        receiverAdapter = new ReceiverAdapter();
        rvAddressees.setAdapter(receiverAdapter);
    }

    public void initCommentList() {
        commentCountText = findView(R.id.text_comment_count);
        RecyclerView rvComments = findView(R.id.rv_comments);
        rvComments.setHasFixedSize(true);
        rvComments.setLayoutManager(new LinearLayoutManager(context));
        rvComments.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        commentAdapter = new CommentAdapter();
        rvComments.setAdapter(commentAdapter);

        // 删除留言监听
        commentAdapter.setOnDeleteListener(new CommentDeleteListener(this));
    }

    public void initCommentInput() {
        commentInput = findView(R.id.input_comment);
        // Key events from the comment box go to CommentInputKeyListener, which receives this
        // fragment.
        commentInput.setOnKeyListener(new CommentInputKeyListener(this));
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btn_action) {
            // Status 0 asks the user to confirm publishing; any other status asks the user to
            // confirm completion, although showDetail hides the button for status 2.
            if (status == 0) {
                UIHelper.confirmDialog(context, "确认发布该任务？", new PublishDialogCallback(this));
            } else {
                UIHelper.confirmDialog(context, "确认完成该任务？", new DeleteMissionDialogCallback(this));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public String getDetailId() {
       // Reads the id that newInstance stored under the same key; a fragment created without those
       // arguments would fail here.
       return getArguments().getString("detailId");
    }

    @Override
    public void showChildSchedules(List<MissionDetailModel.ResultBean.ChildScheduleListBean> childSchedules) {
        childMissionAdapter.setData(childSchedules);
        // Depends on showDetail having run first. When the button carries the status-1 complete
        // label and at least one sub-mission exists, for example two, the mission-level button is
        // hidden and only the rows' own buttons remain.
        if (childSchedules.size() > 0 && "完成任务".equals(actionButton.getText())) {
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showComments(List<MissionDetailModel.ResultBean.ScheduleDetailListBean> comments) {
        // The count comes from the list size, so an empty list shows zero.
        commentCountText.setText(String.format(UIHelper.getString(R.string.comment_count), comments.size()));
        commentAdapter.setData(comments);
    }


    @Override
    public void showLoading() {
        // The dialog is created once on first use and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(context);
        }
        loadingDialog.show();
    }
    
    @Override
    public void hideLoading(){
        UIHelper.safeDismissDialog(loadingDialog);
    }

    public static MissionDetailFragment newInstance(String detailId) {
        // The id travels in the arguments bundle so that getDetailId can read it back, including
        // after the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putString("detailId", detailId);
        MissionDetailFragment fragment = new MissionDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(MissionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDetail(MissionDetailModel.ResultBean.ScheduleBean data) {
        // Integer.parseInt throws on a non-numeric status string.
        status = Integer.parseInt(data.getStatus());
        statusText.setText(String.format(UIHelper.getString(R.string.status_desc), MissionParams.Status.Companion.parse(status).getDesc()));
        // Status 2 turns the status text and bar white and removes the action button; other
        // statuses use dark blue.
        if (status == 2) {
            statusText.setTextColor(UIHelper.getColor(R.color.white));
            statusBar.setBackgroundColor(UIHelper.getColor(R.color.white));
            actionButton.setVisibility(View.GONE);
        } else {
            statusText.setTextColor(UIHelper.getColor(R.color.blue_dark));
            statusBar.setBackgroundColor(UIHelper.getColor(R.color.blue_dark));
            // Only the mission's own user sees an action: publish at status 0 and complete at
            // status 1. Otherwise the button's visibility is left as it was.
            if (status == 0 && data.getUserId().equals(SKApplication.getInstance().getUserInfo().getUserid())) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("发布任务");
            } else if (status == 1 && data.getUserId().equals(SKApplication.getInstance().getUserInfo().getUserid())) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("完成任务");
            }
        }
        // The listener is attached whatever the status, so onClick relies on the stored status to
        // choose the dialog.
        actionButton.setOnClickListener(this);
        titleText.setText(data.getTitle());
        remarkText.setText(data.getRemark());
        // schTime is in seconds and is scaled to milliseconds before formatting.
        timeText.setText(DateUtils.formatDate(data.getSchTime()*1000L, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void showReceivers(List<MissionDetailModel.ResultBean.ReceiveUserListBean> receivers) {
        receiverAdapter.setData(receivers);
    }

    @Override
    public void showUsers(List<MissionDetailModel.ResultBean.UsersListBean> users) {
        // Also hands the list to ChildMissionAdapter, whose rows look up members in it, so this
        // must run before the sub-mission rows are bound.
        participantAdapter.setData(users);
        childMissionAdapter.setUsers(users);
    }

    @Override
    public String getCommentText() {
        return commentInput.getText().toString();
    }
}
