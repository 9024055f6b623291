/*
 * Handles taps on the course banner pager, whose first page is the video when the course detail
 * has a video path. Tapping that page opens the video player with the HD URL built from the path.
 * Any other tap opens the larger-image screen with the image list as JSON and the tapped index.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.view.TopViewPager;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class MediaItemClickListener implements TopViewPager.BannerPageClickListener {
    final LiveCourseFragment fragment;
    final LinkedList items;

    MediaItemClickListener(LiveCourseFragment fragment, LinkedList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onPageClick(int position, View v) {
        // With a blank video path, page 0 is an ordinary image and falls through to the image
        // viewer.
        if (position == 0 && !TextUtils.isEmpty(fragment.courseDetail.getVideoPath())) {
            LiveVideoActivity.start(fragment.activity, HtmlUrlUtils.getURL_HD_Video_SRC(fragment.courseDetail.getVideoPath()));
        } else {
            Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
            if (!TextUtils.isEmpty(fragment.courseDetail.getVideoPath())) {
                // the first page is the video, so it is left out of the image list
                List images = new ArrayList();
                for (int i = 0; i < items.size(); i++) {
                    if (i != 0) {
                        images.add(items.get(i));
                    }
                }

                intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(images));
                // The video page is dropped from the list, so the index shifts down by one. For
                // example, with four items and a video, tapping page 2 sends items 1 to 3 with
                // index 1, which is the same item.
                intent.putExtra("KEY_LARGER_IMAGE_INDEX", position - 1);
            } else {
                intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(items));
                intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
            }

            fragment.activity.startActivity(intent);
        }
    }
}
