/*
 * List adapter that renders each order parameter as a label and a value. Depending on the
 * parameter's type and code, the value shows as an image, a joined list of choices, or plain text.
 * The label is the parameter name plus a colon, except for the innerCode parameter, which gets a
 * fixed label.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderParamAdapter extends CommonAdapter<ParamModel> {

    @Override
    protected void convert(BaseViewHolder viewHolder, ParamModel bean, int position) {
        viewHolder.setText(R.id.tv_name_order_param_item, "innerCode".equals(bean.getParamCode()) ? "揽装编号：" : bean.getParamName() + "：");
        TextView textView = viewHolder.getView(R.id.tv_value_order_param_item);
        ImageView imageView = viewHolder.getView(R.id.tv_image_order_param_item);
        String type = bean.getParamType();
        String value = bean.getParamValue();
        // Image-type parameters and the agreementSign code both load the value as an image URL
        // that opens larger on tap. Every branch sets both views' visibility, so a reused row
        // never shows the other kind of value.
        if ("Image".equals(type) || "agreementSign".equals(bean.getParamCode())) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadNoFormat(mContext, value, imageView);
            imageView.setOnClickListener(new LargerImageClickListener(this, value));
        } else if ("Check".equals(type)) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            List<String> list = null;
            // Check values are read first as a JSON string array. If that throws, the value is
            // split on commas, and if that fails too (for example, on a null value), the list is
            // empty.
            try {
                list = JSON.parseArray(value, String.class);
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
                try {
                    list = Arrays.asList(value.split(","));
                } catch (Exception e2) {
                    LogUtils.e("Exception:%s", e);
                    list = new ArrayList<>();
                }
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            // toString gives "[a, b]", and dropping the first and last character leaves "a, b"; an
            // empty list shows as an empty string.
            textView.setText(list.toString().substring(1, list.toString().length() - 1));
        } else {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setText(value);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_order_param;
    }

}
