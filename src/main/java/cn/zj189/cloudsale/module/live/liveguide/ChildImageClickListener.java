/*
 * Opens the full-screen image viewer when a thumbnail in a horizontal image strip is tapped,
 * handing over the whole strip's image list and the tapped image's position.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.module.largerimage.LargerImageActivity;

import com.alibaba.fastjson.JSON;

class ChildImageClickListener implements View.OnClickListener {
    final LiveGuideChildrenAdapter adapter;
    final BaseViewHolder holder;

    ChildImageClickListener(LiveGuideChildrenAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, LargerImageActivity.class);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(adapter.mData));
        // The position is read when the tap happens, not when the row is bound, so it still
        // matches the row after the list shifts. Paired with the full list serialized above, this
        // lets the viewer start on the tapped image and page through the rest.
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", holder.getAdapterPosition());
        adapter.mContext.startActivity(intent);
    }
}
