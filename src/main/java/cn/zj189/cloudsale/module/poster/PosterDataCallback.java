/*
 * Poster view contract: BaseView over Object, with no added methods.
 */
package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.base.BaseView;

public interface PosterDataCallback extends BaseView<Object> {
}
