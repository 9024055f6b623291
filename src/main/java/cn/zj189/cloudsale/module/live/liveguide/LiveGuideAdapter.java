/*
 * Binds each supervision template row: a title, a count of uploads, a horizontal strip of the
 * template's material images, and an upload button for that template.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import android.support.v7.widget.LinearLayoutManager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TemplateModel;

public class LiveGuideAdapter extends CommonAdapter<TemplateModel.ResultBean> {
    @Override
    protected void convert(BaseViewHolder holder, final TemplateModel.ResultBean item, int position) {
        // A fresh child adapter is made on every bind, so each row's image strip holds only that
        // row's materials and never shares data with a recycled row.
        LiveGuideChildrenAdapter adapter = new LiveGuideChildrenAdapter();
        // The count label is text around getFeedbackNum; for example, 3 gives 已有3人上传督导信息.
        holder.setText(R.id.live_desc, item.getTitle())
                .setText(R.id.live_guide_num, "已有" + item.getFeedbackNum() + "人上传督导信息")
                .setAdapter(R.id.live_guide_list, adapter, item.getMaterials()
                        , new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // The listener captures this row's item, so a tap opens the upload screen for the template
        // bound here and not for the recycled view's earlier one.
        holder.getView(R.id.live_guide_upload).setOnClickListener(new LiveGuideUploadListener(this, item));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.holder_live_guide;
    }
}
