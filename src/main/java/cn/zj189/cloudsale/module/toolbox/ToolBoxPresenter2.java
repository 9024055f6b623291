/*
 * Supplies the tool-box screen with its two grids of entries and its statistics. Each entry list
 * is built from three parallel string-array resources (names, icons, classes) read at the same
 * index and filtered by the current user held in the application singleton. Statistics come from
 * one batched data-set request whose items pass through ToolBoxSubscriber into showDataSet and
 * then to the view. The constructor registers this presenter with the view, so the view must
 * already exist when it is built.
 */
package cn.zj189.cloudsale.module.toolbox;

import cn.zj189.cloudsale.R;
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
        String[] name = UIHelper.getStringArray(R.array.toolbox_side_names);
        String[] icon = UIHelper.getStringArray(R.array.toolbox_side_icons);
        String[] color = UIHelper.getStringArray(R.array.toolbox_side_classes);
        // The names array sets the loop bound, and the icon and class arrays are read at the same
        // index, so each must be at least as long as the names array or an
        // ArrayIndexOutOfBoundsException follows.
        int size = name.length;

        SKApplication ctx = SKApplication.getInstance();
        UserModel.UserBean user = ctx.getUserInfo();

        for (int i = 0; i < size; i++) {
            // The flag does not depend on i. The counter entry is kept only for users whose
            // company industry tag equals the fixed text and who are not second-level; every other
            // entry is kept. For example, a second-level user with that tag still loses this one
            // entry.
            boolean bool = TextUtils.equals("营业厅", user.getCompanyInduTag()) && !user.isLevelSecond();
            if (TextUtils.equals(UIHelper.getString(R.string.tool_counter), name[i])) {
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
        String[] name = UIHelper.getStringArray(R.array.toolbox_main_names);
        String[] icon = UIHelper.getStringArray(R.array.toolbox_main_icons);
        String[] color = UIHelper.getStringArray(R.array.toolbox_main_classes);
        int size = name.length;

        SKApplication ctx = SKApplication.getInstance();
        UserModel.UserBean user = ctx.getUserInfo();

        for (int i = 0; i < size; i++) {
            // Second-level users do not get the partner entry, and users whose role list is null
            // or empty do not get the admin entry; a user meeting both conditions loses both
            // entries.
            if (user.isLevelSecond() && UIHelper.getString(R.string.tool_partner).equals(name[i])) {
                continue;
            }

            if ((user.getRoles() == null || user.getRoles().size() == 0) && UIHelper.getString(R.string.tool_admin).equals(name[i])) {
                continue;
            }
            beans.add(new ManagerBean(name[i], icon[i], color[i]));
        }
        return beans;
    }

    @Override
    public void onNewOrder() {
        // Only one source is added, so mergeArray emits just what that single request emits; the
        // list form lets further requests join the same subscription.
        List<ObservableSource> requests = new ArrayList<ObservableSource>();
        DataSet dataSet = NetManager.create(DataSet.class);
        ObservableSource index = dataSet.request(DataSetParams.Companion.create(
                DataSetParams.Companion.create(DataSetParams.PlatformOverview.INCOME),
                DataSetParams.Companion.create(DataSetParams.PlatformOverview.TURNOVER),
                DataSetParams.Companion.create(DataSetParams.PlatformOverview.SUM_ORDER)
        ));

        requests.add(index);
        // Schedulers are applied before the lifecycle binding, and the subscriber is built to show
        // a loading view without parsing descriptions.
        Observable.mergeArray(requests.toArray(new ObservableSource[requests.size()]))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new ToolBoxSubscriber(this, true, false));
    }

    @Override
    public void refresh() {
        // Refreshing only re-issues the statistics request.
        onNewOrder();
    }

    @Override
    public void release() {
        //nothing
    }

    /**
     * Results reach the view only when the model is non-null and its result list is non-empty, so
     * an empty response leaves the previous stats on screen.
     */
    public void showDataSet(DataSetModel model) {
        if (model != null) {
            List<DataSetModel.ResultBean> beans = model.getResult();
            if (beans != null && beans.size() > 0) {
                view.showStats(beans);
            }
        }
    }
}
