/*
 * Receives the tool-box statistics stream, forwarding DataSetModel items to the presenter's
 * showDataSet and mirroring loading state and errors onto the presenter's view.
 */
package cn.zj189.cloudsale.module.toolbox;

import cn.zj189.cloudsale.model.DataSetModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ToolBoxSubscriber extends RxSubscriber<Object> {
    final ToolBoxPresenter2 p;

    ToolBoxSubscriber(ToolBoxPresenter2 presenter, boolean withLoadingView, boolean needParseDesc) {
        super(withLoadingView, needParseDesc);
        p = presenter;
    }

    @Override
    protected void _onError() {
        p.view.hideLoading();
    }

    @Override
    protected void _onNext(Object object) {
        // Items of any other type in the merged stream are dropped.
        if (object instanceof DataSetModel) {
            p.showDataSet((DataSetModel) object);
        }
    }

    @Override
    protected void hideLoading() {
        p.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        p.view.showLoading();
    }
}
