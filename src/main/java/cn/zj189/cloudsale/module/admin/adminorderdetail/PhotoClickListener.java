/*
 * Opens LargerImageActivity on a tap in the photo list. It passes every loaded photo URL as a JSON
 * array plus the tapped index, so the viewer can page through all photos starting at the chosen
 * one.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class PhotoClickListener implements CommonAdapter.OnItemClickListener {
    final AdminOrderDetailFragment fragment;

    PhotoClickListener(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        List<String> paths = new ArrayList<>();
        for (AdminOrderPhotoModel photo : fragment.photoAdapter.getData()) {
            paths.add(photo.getUrl());
        }

        Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
        // The position indexes the same order as the paths, since both come from the adapter data.
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(paths));

        fragment.activity.startActivity(intent);
    }
}
