/*
 * The presenter contract for the search screen, adding a search action.
 */
package cn.zj189.cloudsale.module.search;

import cn.zj189.cloudsale.base.BasePresenter;

public interface SearchPresenter extends BasePresenter {
  void search();
}
