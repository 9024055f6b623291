/*
 * Grid adapter that labels each question cell with its one-based number and colors the cell by
 * whether the answer was right.
 */
package cn.zj189.cloudsale.module.live.liveexam.liveexamresult;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ExamAnswerDetailModel;
import cn.zj189.cloudsale.util.UIHelper;

public class LiveExamResultAdapter extends CommonAdapter<ExamAnswerDetailModel.ResultBean.QuestionsBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_exam_result;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamAnswerDetailModel.ResultBean.QuestionsBean item, int position) {
        TextView textView = holder.getView(R.id.question_index);
        textView.setText(String.valueOf(position + 1));
        // Only an isRight value of 1 counts as correct; any other value, including 0, gets the
        // wrong color. Position 0 is shown as 1.
        textView.setBackgroundColor(UIHelper.getColor(1 == item.getIsRight() ? R.color.option_correct : R.color.option_wrong));
    }
}
