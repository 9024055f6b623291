/*
 * Binds each sub-mission row: a one-based index, its remark, its scheduled time, an action button
 * chosen from the current user's membership and completion, and a seven-column avatar grid of its
 * members. Members are looked up in the full user list set through setUsers, so that list must be
 * set before rows are bound; MissionDetailFragment.showUsers provides it.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.MissionDetailModel;
import cn.zj189.cloudsale.util.DateUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;
import com.hhh.cloudtask.R;

import java.util.ArrayList;
import java.util.List;

public class ChildMissionAdapter extends CommonAdapter<MissionDetailModel.ResultBean.ChildScheduleListBean> {

    /**
     * Full user details for the whole mission; filterUsers iterates this list for every row.
     */
    private List<MissionDetailModel.ResultBean.UsersListBean> users;

    @Override
    protected int getItemLayout() {
        return R.layout.list_item_child_mission;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionDetailModel.ResultBean.ChildScheduleListBean item, int position) {
        MissionDetailModel.ResultBean.ChildScheduleListBean.ChildScheduleBean childSchedule = item.getChildSchedule();
        // Position 0 shows as 1. Multiplying schTime in seconds by 1000L gives milliseconds in
        // long arithmetic, so a value like 1,700,000,000 does not overflow int.
        holder.setText(R.id.text_index, String.format(UIHelper.getString(R.string.sub_mission_seq), position + 1))
                .setText(R.id.text_content, String.format(UIHelper.getString(R.string.schedule_content_desc), childSchedule.getRemark()))
                .setText(R.id.text_time, String.format(UIHelper.getString(R.string.schedule_time_desc), DateUtils.formatDate(childSchedule.getSchTime()*1000L, "yyyy-MM-dd HH:mm")));
        Button btnAction = holder.getView(R.id.btn_child_action);
        // Both fields hold JSON arrays of user id strings: the assigned members and the members
        // who have finished.
        List<String> usersFinished = JSON.parseArray(childSchedule.getComplateStatus(), String.class);
        List<String> users = JSON.parseArray(childSchedule.getUsers(), String.class);
        String userId = SKApplication.getInstance().getUserInfo().getUserid();
        // An assigned, unfinished user gets the styled complete button; an assigned, finished user
        // gets a grey label on a transparent background; anyone not assigned gets no button and no
        // space for it.
        if (users.contains(userId) && !usersFinished.contains(userId)) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText("完成任务");
            btnAction.setTextColor(UIHelper.getColor(R.color.colorPrimary));
            btnAction.setBackgroundResource(R.drawable.btn_complete);
        } else if (users.contains(userId) && usersFinished.contains(userId)) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setBackgroundColor(UIHelper.getColor(android.R.color.transparent));
            btnAction.setText("已完成");
            btnAction.setTextColor(UIHelper.getColor(R.color.gray));
        } else {
            btnAction.setVisibility(View.GONE);
        }
        ParticipantAdapter adapter = new ParticipantAdapter();
        List<MissionDetailModel.ResultBean.UsersListBean> filteredUsers = filterUsers(childSchedule.getUsers());
        holder.setAdapter(R.id.rv_child_participants, adapter, filteredUsers, new GridLayoutManager(mContext, 7));
    }

    public void setUsers(List<MissionDetailModel.ResultBean.UsersListBean> users) {
        this.users = users;
    }

    /**
     * Keeps the entries of the full list whose id appears in the JSON id array, preserving
     * full-list order; ids with no matching entry are dropped. For example, ids [a, x] against
     * users [a, b] yields just a.
     */
    private List<MissionDetailModel.ResultBean.UsersListBean> filterUsers(String userIds) {
        List<String> childUsers = JSON.parseArray(userIds, String.class);
        ArrayList<MissionDetailModel.ResultBean.UsersListBean> usersListBeen = new ArrayList<>();
        for (MissionDetailModel.ResultBean.UsersListBean userDetail : users) {
            if (childUsers.contains(userDetail.getUserid())){
                usersListBeen.add(userDetail);
            }
        }
        return usersListBeen;
    }
}
