/*
 * Binds comment rows with avatar, author name, time and text, and shows a delete icon only on the
 * current user's own comments. Taps on that icon are forwarded, with the row position, to the
 * OnDeleteListener set on the adapter.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.MissionDetailModel;
import cn.zj189.cloudsale.util.DateUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.hhh.cloudtask.R;

public class CommentAdapter extends CommonAdapter<MissionDetailModel.ResultBean.ScheduleDetailListBean> {
    // 删除点击监听接口
    public interface OnDeleteListener {
        // 点击删除时回调
        void onDelete(View view, int position);
    }
    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    OnDeleteListener deleteListener;

    @Override
    protected int getItemLayout() {
        return R.layout.list_item_comment;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionDetailModel.ResultBean.ScheduleDetailListBean item, int position) {
        // Timestamps arrive in seconds and are scaled to milliseconds before formatting as
        // month-day and time.
        holder.setImageUrl(R.id.avatar_comment_user, item.getUPortrait())
                .setText(R.id.text_username, item.getUName())
                .setText(R.id.text_create_time, DateUtils.formatDate(item.getCreateAt()*1000L, "MM-dd HH:mm"))
                .setText(R.id.text_comment_content, item.getContent());
        TextView deleteBtn = holder.getView(R.id.text_delete);
        UIHelper.setFontType(deleteBtn, "fonts/iconfonts.ttf");
        if (SKApplication.getInstance().getUserInfo().getUserid().equals(item.getUserId())) {
            deleteBtn.setVisibility(View.VISIBLE);
            // The position is captured at bind time and handed back unchanged on click.
            deleteBtn.setOnClickListener(new CommentDeleteClickListener(this, position));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or
            // not deletion is allowed.
            deleteBtn.setVisibility(View.INVISIBLE);
        }
    }

}
