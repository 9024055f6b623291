package cn.zj189.cloudsale.module.poster.poster_mp;

import cn.zj189.cloudsale.base.BaseView;

/**
 * 海报mp
 */
public interface PosterMPPresenter extends BaseView<PosterMPView> {

}
