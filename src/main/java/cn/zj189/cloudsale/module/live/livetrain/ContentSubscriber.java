/*
 * Handles responses for the live room that arrive as plain objects and sorts them by runtime type.
 * Content lists are split and pushed to the view, material lists are shown, and profile models are
 * accepted without any action. The view's loading indicator follows the request, and an error also
 * hides it.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.LiveContentModel;
import cn.zj189.cloudsale.model.LiveMaterialModel;
import cn.zj189.cloudsale.model.LiveResultModel;
import cn.zj189.cloudsale.model.ProfileModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

class ContentSubscriber extends RxSubscriber<Object> {
    final LiveRecordPresenterImpl parent;

    ContentSubscriber(LiveRecordPresenterImpl parent, boolean show, boolean cancelable) {
        super(show, cancelable);
        this.parent = parent;
    }

    @Override
    protected void _onNext(Object o) {
        if (o instanceof LiveContentModel) {
            List<LiveResultModel> resultModelList = ((LiveContentModel) o).getResult();

            //reverse the order
            List<LiveResultModel> temp1 = new ArrayList<>();
            List<LiveResultModel> temp2 = new ArrayList<>();

            // The list is walked from its end, so both output lists come out in reverse server
            // order; for example, results a, b, c yield c, b, a.
            for (int i = resultModelList.size() - 1; i >= 0; i--) {
                LiveResultModel result = resultModelList.get(i);

                // Messages from other users go to the appended list. The current user's entries
                // and "system" entries go to the replacing list, except image-type ones, which are
                // dropped.
                if (!result.getUserId().equals(parent.view.getUserId()) && !"system".equals(result.getUserId())) {
                    //other's words
                    temp2.add(result);
                } else {
                    //my words or system messages
                    if (!"image".equals(result.getType())) {
                        temp1.add(result);
                    }
                }
            }

            // The replacing list is set first and the other users' messages are appended to it
            // afterwards.
            parent.view.setResultList(temp1);
            parent.view.appendResultList(temp2);
        } else if (o instanceof LiveMaterialModel) {
            LiveMaterialModel materialModel = (LiveMaterialModel) o;
            parent.view.showMaterials(materialModel.getResult());
        } else if (o instanceof ProfileModel) {
        }
    }

    @Override
    protected void _onError() {
        parent.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        parent.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        parent.view.hideLoading();
    }
}
