package cn.zj189.cloudsale.module.live.liveexam;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ExamCoursePaperDetailModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;
import java.util.Set;

/**
 * Grid of question numbers. Answered questions are colored; the question on screen is selected.
 */
public class LiveExamIndexAdapter extends CommonAdapter<ExamCoursePaperDetailModel.ResultBean.QuestionsBean> {

    /**
     * Receives the tapped position through LiveExamIndexClickListener.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Same order as the data: entry i holds the chosen keys of question i.
     */
    private List<Set<String>> answers;
    private int currentIndex;

    @Override
    protected int getItemLayout() {
        return R.layout.item_exam_index;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamCoursePaperDetailModel.ResultBean.QuestionsBean item, int position) {
        TextView textView = holder.getView(R.id.question_index);
        // Question numbers are 1-based: position 0 shows "1".
        textView.setText(String.valueOf(position + 1));
        boolean answered = answers != null && position < answers.size() && !answers.get(position).isEmpty();
        textView.setBackgroundColor(UIHelper.getColor(answered ? R.color.option_correct : R.color.option_unanswered));
        textView.setSelected(position == currentIndex);
        holder.itemView.setOnClickListener(new LiveExamIndexClickListener(this, position));
    }

    public void setAnswers(List<Set<String>> answers) {
        this.answers = answers;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }
}
