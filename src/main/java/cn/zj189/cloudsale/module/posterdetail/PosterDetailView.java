/*
 * View contract the share presenter reads: poster URL, the view to capture, and a fragment for
 * context.
 */
package cn.zj189.cloudsale.module.posterdetail;

import android.view.View;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;

public interface PosterDetailView extends BaseView<PosterDetailPresenter>{

    String getPosterUrl();

    View getContentView();

    BaseFragment getFragment();
}
