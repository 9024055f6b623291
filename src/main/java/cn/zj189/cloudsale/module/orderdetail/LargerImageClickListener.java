/*
 * Opens the large-image screen for a single picture: on click it wraps the stored path in a
 * one-element list and starts the activity from the adapter's context.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class LargerImageClickListener
        implements View.OnClickListener {

    LargerImageClickListener(OrderParamAdapter adapter, String imagePath) {
        this.adapter = adapter;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, LargerImageActivity.class);
        List<String> pathList = new ArrayList<>();
        pathList.add(imagePath);
        // The viewer receives the list as a JSON array string, e.g. ["a.jpg"], not as a string
        // array extra.
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(pathList));
        adapter.mContext.startActivity(intent);
    }

    final OrderParamAdapter adapter;
    final String imagePath;
}
