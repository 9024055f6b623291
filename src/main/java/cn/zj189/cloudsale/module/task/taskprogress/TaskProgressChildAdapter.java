/*
 * Renders one field of a progress entry as a label followed by either an image or text, chosen by
 * the field's type string.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.util.ImageLoader;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class TaskProgressChildAdapter extends CommonAdapter<ParamModel> {

  @Override protected int getItemLayout() {
    return R.layout.adapter_task_progress_child;
  }

  @Override protected void convert(BaseViewHolder holder, ParamModel model, int position) {
    holder.setText(R.id.label, model.getParamName() + "：");
    TextView textView = holder.getView(R.id.text_content);
    ImageView imageView = holder.getView(R.id.iv_image);

    String paramType = model.getParamType();
    String paramValue = model.getParamValue();

    // Rows are recycled, so each branch sets the visibility of both views; image values load as
    // pictures and open the larger-image screen on tap.
    if ("Image".equals(paramType)) {
      textView.setVisibility(View.GONE);
      imageView.setVisibility(View.VISIBLE);
      ImageLoader.load(mContext, paramValue, imageView);
      imageView.setOnClickListener(new ImageClickListener(this, paramValue));
    } else if ("Check".equals(paramType)) {
      textView.setVisibility(View.VISIBLE);
      imageView.setVisibility(View.GONE);
      // Check values are a JSON array of strings; toString gives [red, blue], and cutting the
      // first and last characters shows red, blue, while a null parse shows an empty string.
      List<String> list = JSON.parseArray(paramValue, String.class);
      textView.setText(list == null ? "" : list.toString().substring(1, list.toString().length() - 1));
    } else {
      // Any other type, including a null type, shows the raw value as text.
      textView.setVisibility(View.VISIBLE);
      imageView.setVisibility(View.GONE);
      textView.setText(paramValue);
    }
  }
}
