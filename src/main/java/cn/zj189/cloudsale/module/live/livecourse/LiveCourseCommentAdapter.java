/*
 * Binds each course comment to an item_live_course_comment row: the commenter's portrait URL,
 * their name, the formatted creation time and the comment text.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ExamCommentModel;
import cn.zj189.cloudsale.util.UIHelper;

public class LiveCourseCommentAdapter extends CommonAdapter<ExamCommentModel.ResultBean> {

    @Override
    protected void convert(BaseViewHolder holder, ExamCommentModel.ResultBean s, int position) {
        // getCreateAt is multiplied by 1000L, so it is treated as seconds and converted to the
        // milliseconds formatDate expects; for example, 1,500,000,000 becomes 1,500,000,000,000.
        // The L suffix makes the multiplication use long, which avoids int overflow.
        holder.setImageUrl(R.id.comment_portrait, s.getSalesPortrait())
                .setText(R.id.tv_name, s.getSalesName())
                .setText(R.id.tv_time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", s.getCreateAt() * 1000L))
                .setText(R.id.tv_content, s.getContent());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_live_course_comment;
    }

}
