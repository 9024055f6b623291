/*
 * Seckill presenter contract, adding nothing to BasePresenter; SecKillFragment calls its start
 * method.
 */
package cn.zj189.cloudsale.module.seckill;

import cn.zj189.cloudsale.base.BasePresenter;

public interface SecKillPresenter extends BasePresenter {

}
