/*
 * Opens the upload screen for one template, passing its id and its materials as JSON.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import android.view.View;

import cn.zj189.cloudsale.model.TemplateModel;
import cn.zj189.cloudsale.module.live.liveguideupload.LiveGuideUploadActivity;

import com.alibaba.fastjson.JSON;

class LiveGuideUploadListener implements View.OnClickListener {
    final LiveGuideAdapter adapter;
    final TemplateModel.ResultBean bean;

    LiveGuideUploadListener(LiveGuideAdapter adapter, TemplateModel.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean was captured at bind time, so the id and materials are those of the row whose
        // button was pressed.
        LiveGuideUploadActivity.start(adapter.mContext, bean.getId(), JSON.toJSONString(bean.getMaterials()));
    }
}
