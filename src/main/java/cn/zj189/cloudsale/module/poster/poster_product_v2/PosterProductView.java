/*
 * Presenter contract for the poster product screen: picking templates into a collection and
 * loading the card detail.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.base.BasePresenter;

import java.util.List;
import java.util.Map;

public interface PosterProductView extends BasePresenter{

    void pickCollection(List<String> templates, Map<String, Object> params);

    void loadDetail();
}
