package cn.zj189.cloudsale.module.live.liveexam;

import android.support.v7.widget.AppCompatCheckBox;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ExamCoursePaperDetailModel;

import java.util.Set;

/**
 * Options of the question on screen, each with a check box. The chosen keys are kept in the set
 * the activity passes in, so an answer survives paging between questions.
 */
public class OptionAdapter extends CommonAdapter<ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean> {

    /**
     * A single-choice question keeps at most one key: checking an option drops the others.
     */
    private boolean singleChoice;
    private Set<String> selectedKeys;

    @Override
    protected int getItemLayout() {
        return R.layout.item_exam_option;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamCoursePaperDetailModel.ResultBean.QuestionsBean.OptionsBean item, int position) {
        AppCompatCheckBox checkBox = holder.getView(R.id.option_check);
        checkBox.setChecked(selectedKeys != null && selectedKeys.contains(item.getOptionKey()));
        checkBox.setOnClickListener(new OptionCheckListener(this, checkBox, holder));
        holder.setText(R.id.option_text, item.getOptionKey() + "、" + item.getOptionValue());
    }

    /**
     * Must be called before setData, so the first bind already shows the stored answer.
     */
    public void setQuestion(boolean singleChoice, Set<String> selectedKeys) {
        this.singleChoice = singleChoice;
        this.selectedKeys = selectedKeys;
    }

    final void onOptionChecked(int position, boolean checked) {
        String key = getData().get(position).getOptionKey();
        if (checked) {
            if (singleChoice) {
                selectedKeys.clear();
            }
            selectedKeys.add(key);
        } else {
            selectedKeys.remove(key);
        }
        // Redraws every row, so a single-choice question unchecks the option it replaced.
        notifyDataSetChanged();
    }
}
