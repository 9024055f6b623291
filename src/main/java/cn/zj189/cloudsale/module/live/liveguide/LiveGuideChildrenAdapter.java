/*
 * Shows a list of image URLs as thumbnails; the template rows, the detail header and the feedback
 * rows all use it for their image strips.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

public class LiveGuideChildrenAdapter extends CommonAdapter<String> {
    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        holder.setImageUrl(R.id.live_guide_thr, item);

        // Passing the holder rather than the position lets the click listener look up the current
        // position at tap time.
        holder.itemView.setOnClickListener(new ChildImageClickListener(this, holder));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.holder_live_guide_item;
    }
}
