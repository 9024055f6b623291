/*
 * Opens the larger-image viewer when an order photo is tapped. It passes every photo URL from the
 * activity's adapter together with the tapped index.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class PhotoClickListener implements CommonAdapter.OnItemClickListener {
    final XiaoBaiOrderDetailActivity activity;
    
    PhotoClickListener(XiaoBaiOrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override public void onItemClick(View view, int position) {
        // URLs are collected in adapter order so that position indexes the same list. For example,
        // tapping the second of three photos sends index 1 with all three URLs.
        List<String> paths = new ArrayList<>();
        for (AdminOrderPhotoModel photoModel : activity.photoAdapter.getData()) {
            paths.add(photoModel.getUrl());
        }
        Intent intent = new Intent(activity, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        // The path list is sent as a fastjson string, so the viewer has to parse it back into a
        // list.
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(paths));
        activity.startActivity(intent);
    }
}
