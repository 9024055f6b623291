package cn.zj189.cloudsale.module.toolbox;

import android.text.TextUtils;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.dataset.DataSet;
import cn.zj189.cloudsale.api.dataset.DataSetParams;
import cn.zj189.cloudsale.model.DataSetModel;
import cn.zj189.cloudsale.model.ManagerBean;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.UIHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class ToolBoxPresenter2 implements ToolBoxPresenter {
    ToolBoxView view;

    public ToolBoxPresenter2(ToolBoxView v) {
        view = v;
        view.setPresenter(this);
    }

    @Override
    public List<ManagerBean> getSideManagers() {
        List<ManagerBean> beans = new ArrayList<ManagerBean>();
        String[] name = UIHelper.getStringArray(2130903109);
        String[] icon = UIHelper.getStringArray(2130903107);
        String[] color = UIHelper.getStringArray(2130903111);
        int size = name.length;

        SKApplication ctx = SKApplication.getInstance();
        UserModel.UserBean user = ctx.getUserInfo();

        for (int i = 0; i < size; i++) {
            boolean bool = TextUtils.equals("营业厅", user.getCompanyInduTag()) && !user.isLevelSecond();
            if (TextUtils.equals(UIHelper.getString(2131690319), name[i])) {
                if (bool) {
                    beans.add(new ManagerBean(name[i], icon[i], color[i]));
                }
            } else {
                beans.add(new ManagerBean(name[i], icon[i], color[i]));
            }
        }
        return beans;
    }

    @Override
    public List<ManagerBean> getMainManagers() {
        List<ManagerBean> beans = new ArrayList<ManagerBean>();
        String[] name = UIHelper.getStringArray(2130903108);
        String[] icon = UIHelper.getStringArray(2130903106);
        String[] color = UIHelper.getStringArray(2130903110);
        int size = name.length;

        SKApplication ctx = SKApplication.getInstance();
        UserModel.UserBean user = ctx.getUserInfo();

        for (int i = 0; i < size; i++) {
            if (user.isLevelSecond() && UIHelper.getString(2131690321).equals(name[i])) {
                continue;
            }

            if ((user.getRoles() == null || user.getRoles().size() == 0) && UIHelper.getString(2131690308).equals(name[i])) {
                continue;
            }
            beans.add(new ManagerBean(name[i], icon[i], color[i]));
        }
        return beans;
    }

    @Override
    public void onNewOrder() {
        List<ObservableSource> requests = new ArrayList<ObservableSource>();
        DataSet dataSet = NetManager.create(DataSet.class);
        ObservableSource index = dataSet.request(DataSetParams.Companion.create(
                DataSetParams.Companion.create(DataSetParams.PlatformOverview.INCOME),
                DataSetParams.Companion.create(DataSetParams.PlatformOverview.TURNOVER),
                DataSetParams.Companion.create(DataSetParams.PlatformOverview.SUM_ORDER)
        ));

        requests.add(index);
        Observable.mergeArray(requests.toArray(new ObservableSource[requests.size()]))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new ToolBoxSubscriber(this, true, false));
    }

    @Override
    public void refresh() {
        onNewOrder();
    }

    @Override
    public void release() {
        //nothing
    }

    public void showDataSet(DataSetModel model) {
        if (model != null) {
            List<DataSetModel.ResultBean> beans = model.getResult();
            if (beans != null && beans.size() > 0) {
                view.showStats(beans);
            }
        }
    }
}
