/*
 * Opens the larger-image screen for one image tapped inside a progress entry.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class ImageClickListener implements View.OnClickListener {
  final TaskProgressChildAdapter adapter;
  final String imagePath;

  ImageClickListener(TaskProgressChildAdapter adapter, String imagePath) {
    this.adapter = adapter;
    this.imagePath = imagePath;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(adapter.mContext, LargerImageActivity.class);
    // The target screen reads a JSON array of paths, so the single path is wrapped in a list; for
    // example, a.jpg is sent as ["a.jpg"].
    List<String> list = new ArrayList<>();
    list.add(imagePath);
    intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(list));
    adapter.mContext.startActivity(intent);
  }
}
