/*
 * Ties this view to PosterProductView as its presenter and declares a completion callback.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.base.BaseView;

public interface PosterProductContract extends BaseView<PosterProductView>{

    interface Callback{

        void onComplete();
    }
}
