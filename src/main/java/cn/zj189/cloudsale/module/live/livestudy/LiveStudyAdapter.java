/*
 * Binds each course to a row. It shows the course image from getImagePath, the name, and the study
 * count with the "次学习" suffix, so 5 becomes "5次学习".
 */
package cn.zj189.cloudsale.module.live.livestudy;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ExamCourseModel;

/**
 * 直播课程  Adapter
 */

public class LiveStudyAdapter extends CommonAdapter<ExamCourseModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_live_study;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ExamCourseModel.ResultBean data, int position) {
        viewHolder.setImageUrl(R.id.catalog, data.getImagePath());
        viewHolder.setText(R.id.title_text, data.getName());
        viewHolder.setText(R.id.study_num, data.getStudyNum() + "次学习");
    }
}
