package cn.zj189.cloudsale.module.poster.poster_mp;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * Poster mp contract
 */
public interface PosterMPView extends BasePresenter {
}
