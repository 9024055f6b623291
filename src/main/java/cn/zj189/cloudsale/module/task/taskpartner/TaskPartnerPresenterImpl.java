/*
 * Presenter for the partner-selection screen, with two modes chosen by whether the view's mission
 * id is empty. Single-mission mode queries partners and distributes by mission id; batch mode uses
 * the batch id and the list of mission ids. Construction registers it with the view. loadData
 * fetches partners into TaskPartnerListSubscriber, and distribute2 sends the distribution through
 * TaskPartnerDistributeSubscriber.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import android.text.TextUtils;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import io.reactivex.Observable;

import java.util.List;

public class TaskPartnerPresenterImpl implements TaskPartnerPresenter {


    TaskPartnerView view;

    public TaskPartnerPresenterImpl(TaskPartnerView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        Observable observable = null;
        // The mode is re-read from the view on each call, so loadData and distribute2 agree as
        // long as the fragment arguments stay the same.
        if (!TextUtils.isEmpty(view.getMissionId())) {
            observable = NetManager.create(Task.class).getPartners(new TaskParams.MissionId(view.getMissionId()));
        } else {
            observable = NetManager.create(Task.class).getPartners(new TaskParams.BatchId(view.getBatchId()));
        }

        RxManager.getInstance().subscribe(view, observable,
                new TaskPartnerListSubscriber(this, true, false));
    }

    @Override
    public void distribute2(List<String> partners) {
        Observable observable = null;
        // Without a single mission id, the batch's missions go to the first selected partner
        if (!TextUtils.isEmpty(view.getMissionId())) {
            observable = NetManager.create(Task.class).distribute(new TaskParams.Distribute(view.getMissionId(), partners));
        } else {
            // partners must hold at least one id here, or get(0) throws IndexOutOfBoundsException;
            // the fragment passes exactly one.
            observable = NetManager.create(Task.class).distribute(new TaskParams.Distribute2(partners.get(0), view.getMissionIds()));
        }
        RxManager.getInstance().subscribe(view, observable,
                new TaskPartnerDistributeSubscriber(this, true, false));
    }

    @Override
    public void detach() {

    }
}
