/*
 * Photo grid click handler that opens the full-size viewer. It gathers every URL from the
 * fragment's photo adapter, in adapter order, and starts LargerImageActivity with the tapped
 * position and the URLs as a JSON string.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class PhotoItemClickListener implements CommonAdapter.OnItemClickListener {

    private final OrderDetailFragment fragment;

    PhotoItemClickListener(OrderDetailFragment orderDetailFragment) {
        fragment = orderDetailFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Built in adapter order, so the passed position points at the same photo in this list.
        List<String> urls = new ArrayList<>();
        for (AdminOrderPhotoModel bean : fragment.photoAdapter.getData()) {
            urls.add(bean.getUrl());
        }
        Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(urls));
        fragment.activity.startActivity(intent);
    }
}
