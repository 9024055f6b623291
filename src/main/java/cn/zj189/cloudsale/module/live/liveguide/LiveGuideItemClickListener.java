/*
 * Turns a tap on a template row into the detail screen for that template.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.TemplateModel;
import cn.zj189.cloudsale.module.live.liveguidedetail.LiveGuideDetailActivity;

import com.alibaba.fastjson.JSON;

class LiveGuideItemClickListener implements CommonAdapter.OnItemClickListener {
    final LiveGuideFragment fragment;

    LiveGuideItemClickListener(LiveGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row is taken from the adapter's current data at tap time, so the position must index
        // into the list last passed to showTemplates.
        TemplateModel.ResultBean bean = fragment.adapter.getData().get(position);
        // The materials list goes along as a JSON string, which the detail screen parses back into
        // its header image strip.
        LiveGuideDetailActivity.start(fragment.context, bean.getId(), bean.getTitle(), JSON.toJSONString(bean.getMaterials()));
    }


}
