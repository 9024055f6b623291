/*
 * Toolbar save action: it asks the current poster page to save its image and then reports a share
 * event for the platform Save, even when the page did nothing.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.view.View;

import cn.zj189.cloudsale.util.report.ReporterUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

class SaveClickListener implements CommonToolBar.Menu2ClickListener{

    final PosterProductActivity activity;

    SaveClickListener(PosterProductActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick2(View view) {
        activity.getCurrentFragment().saveImage();
        ReporterUtils.report(ReporterUtils.instance.setSharePlatform("Save"));
    }
}
