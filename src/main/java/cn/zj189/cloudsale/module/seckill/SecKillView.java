/*
 * Callbacks the seckill presenter drives on its view: the loading state, the assembled product
 * list, and the isCloud flag that selects which promotion list to request.
 */
package cn.zj189.cloudsale.module.seckill;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.SeckillProductModel;

import java.util.List;

public interface SecKillView extends BaseView<SecKillPresenter> {
    void hideLoading();

    void showSeckillProducts(List<SeckillProductModel> models);

    void showLoading();

    boolean isCloud();
}
