/*
 * Handles taps on grid items. The last item opens the photo source dialog, and a non-empty photo
 * opens the larger image viewer.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;

import com.alibaba.fastjson.JSON;

import java.util.List;

class PhotoItemClickListener implements CommonAdapter.OnItemClickListener {
    final PartnerUploadFragment fragment;

    PhotoItemClickListener(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.selectedIndex = position;
        List<String> data = fragment.adapter.getData();
        // This check comes before the empty test because the last item is the empty placeholder.
        if (position == data.size() - 1) {
            fragment.showSourceDialog();
        } else if (!TextUtils.isEmpty(data.get(position))) {
            Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
            // The placeholder is cut off, so with [a, b, ""] a tap on b sends the paths [a, b] and
            // index 1.
            intent.putExtra("KEY_LARGER_IMAGE_PATHS",
                    JSON.toJSONString(data.subList(0, data.size() - 1)));
            intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
            fragment.activity.startActivity(intent);
        }
    }
}
