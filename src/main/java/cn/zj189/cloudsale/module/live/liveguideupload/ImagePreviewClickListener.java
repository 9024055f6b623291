/*
 * Opens the large-image viewer from a row's preview. Every adapter item is passed as one JSON
 * array, and the tapped row is passed as the starting index.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;

import com.alibaba.fastjson.JSON;

class ImagePreviewClickListener implements View.OnClickListener {
    final LiveGuideUploadAdapter adapter;
    final BaseViewHolder holder;

    ImagePreviewClickListener(LiveGuideUploadAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(adapter.mData));
        // getAdapterPosition is read when the click happens, not when the row was bound, so the
        // index matches the row's current place in the list.
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", holder.getAdapterPosition());
        adapter.mContext.startActivity(intent);
    }
}
