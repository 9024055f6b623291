/*
 * Unwraps a SeckillModel response to its list of result beans, so the observer downstream receives
 * only the sessions. apply does not read the presenter reference.
 */
package cn.zj189.cloudsale.module.seckill;

import cn.zj189.cloudsale.model.SeckillModel;

import io.reactivex.functions.Function;

import java.util.List;

class SeckillListMapper implements Function<SeckillModel, List<SeckillModel.ResultBean>> {
    final SeckillPresenterImpl presenter;

    SeckillListMapper(SeckillPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<SeckillModel.ResultBean> apply(SeckillModel seckillModel) {
        return seckillModel.getResult();
    }
}
