/*
 * Opens the large-image viewer when a banner page is tapped, launching it from the fragment's
 * activity.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;
import cn.zj189.cloudsale.view.TopViewPager;

import com.alibaba.fastjson.JSON;

import java.util.List;

class LiveTrainImageClickListener implements TopViewPager.BannerPageClickListener {
    final LiveTrainFragment fragment;
    final List imageList;

    LiveTrainImageClickListener(LiveTrainFragment liveTrainFragment, List list) {
        this.fragment = liveTrainFragment;
        this.imageList = list;
    }

    @Override
    public void onPageClick(int position, View view) {
        Intent intent = new Intent(this.fragment.activity, LargerImageActivity.class);
        // The whole list is serialized to JSON so the viewer gets every image, and the tapped
        // page's position is passed separately as the start index.
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(this.imageList));
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        this.fragment.activity.startActivity(intent);
    }
}
