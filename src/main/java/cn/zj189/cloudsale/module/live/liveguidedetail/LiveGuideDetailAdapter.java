/*
 * Binds one feedback entry: the submitter's portrait and name, a time-and-location line, the
 * description text, and a horizontal strip of the submitted images.
 */
package cn.zj189.cloudsale.module.live.liveguidedetail;

import android.support.v7.widget.LinearLayoutManager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.FeedBackModel;
import cn.zj189.cloudsale.module.live.liveguide.LiveGuideChildrenAdapter;
import cn.zj189.cloudsale.util.UIHelper;

public class LiveGuideDetailAdapter extends CommonAdapter<FeedBackModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, FeedBackModel.ResultBean item, int position) {
        LiveGuideChildrenAdapter adapter = new LiveGuideChildrenAdapter();
        // getCreateAt is multiplied by 1000L to turn seconds into milliseconds, done in long
        // arithmetic; for example, 60 becomes 60000. The formatted time and the location are
        // joined by two spaces.
        holder.setImageUrl(R.id.portrait, item.getSalesPortrait())
                .setText(R.id.sales_name, item.getSalesName())
                .setText(R.id.date, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt()*1000L) + "  " + item.getLocation())
                .setText(R.id.info, item.getDescr())
                .setAdapter(R.id.detail_guide_list, adapter, item.getMaterials()
                        , new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.holder_live_guide_detail;
    }
}
