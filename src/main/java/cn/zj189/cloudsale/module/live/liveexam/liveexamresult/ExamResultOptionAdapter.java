/*
 * Adapter for one question's options on the result screen. setAnswers records the option keys the
 * examinee chose and the keys of the standard answer. convert then checks each option's key
 * against both lists to pick an icon and tint, and labels the row with the key, an enumeration
 * comma and the option text.
 */
package cn.zj189.cloudsale.module.live.liveexam.liveexamresult;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ExamAnswerDetailModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class ExamResultOptionAdapter extends CommonAdapter<ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean> {

    /**
     * setAnswers only appends to these lists and never clears them, so reusing one adapter across
     * questions would mix their keys; the result activity builds a new adapter for each question.
     */
    private List<String> myAnswerKeys = new ArrayList<>();
    private List<String> standardAnswerKeys = new ArrayList<>();

    @Override
    protected int getItemLayout() {
        return R.layout.item_exam_result_option;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean item, int position) {
        ImageView imageView = holder.getView(R.id.option_icon);
        String optionKey = item.getOptionKey();
        // Example: if the examinee chose A and the standard answer is B, row A gets the wrong icon
        // in the wrong color, while B gets the plain circle, because a correct option the examinee
        // did not pick is not marked.
        if (myAnswerKeys.contains(optionKey)) {
            if (standardAnswerKeys.contains(optionKey)) {
                imageView.setImageResource(R.drawable.ic_correct_option_selected);
                imageView.setColorFilter(UIHelper.getColor(R.color.option_correct), PorterDuff.Mode.SRC_IN);
            } else {
                imageView.setImageResource(R.drawable.ic_wrong_option_selected);
                imageView.setColorFilter(UIHelper.getColor(R.color.option_wrong), PorterDuff.Mode.SRC_IN);
            }
        } else {
            imageView.setImageResource(R.drawable.ic_unchecked_circle);
            // The filter has to be cleared because a recycled row may still carry the tint from an
            // earlier bind.
            imageView.setColorFilter(null);
        }
        holder.setText(R.id.option_text, item.getOptionKey() + "、" + item.getOptionValue());
    }

    public void setAnswers(List<ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean> myAnswers, List<ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean> standardAnswers) {

        if (myAnswers.size() > 0) {
            for (ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean option : myAnswers) {
                myAnswerKeys.add(option.getOptionKey());
            }
        }
        if (standardAnswers.size() > 0) {
            for (ExamAnswerDetailModel.ResultBean.QuestionsBean.OptionsBean option : standardAnswers) {
                standardAnswerKeys.add(option.getOptionKey());
            }
        }
    }
}
