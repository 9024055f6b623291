/*
 * Shows the signed-in user's health code screen and implements HealthCodeView for the presenter.
 * Call order matters: setPresenter attaches this view first. Then initData caches the user, fills
 * the header, builds an empty standards list and starts the presenter. The request's results come
 * back through the show* methods. showLoading and hideLoading share the loadingDialog field, and
 * the standards list shares standardAdapter with showCodeStandards.
 */
package cn.zj189.cloudsale.module.healthcode;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.HealthCodeModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康码
 */
public class HealthCodeFragment extends BaseFragment implements HealthCodeView {
    private HealthCodePresenter presenter;
    /**
     * Cached in initData; getUser2 hands it to the presenter, which reads the user id for the
     * request, so it is null until initData has run.
     */
    private UserModel.UserBean user;
    /**
     * Written by showLoading and dismissed by hideLoading; if building the dialog throws, the
     * field keeps its earlier value.
     */
    private MaterialDialog loadingDialog;

    /**
     * Created in initStandardList; showCodeStandards writes into it, so the list must be built
     * before the presenter can deliver data.
     */
    private HealthCodeStandardAdapter standardAdapter;

    public static HealthCodeFragment newInstance() {
        return new HealthCodeFragment();
    }

    @Override
    public void showOrderNum(String orderNum) {
        ((TextView) findView(R.id.order_num)).setText(orderNum);
    }

    @Override
    public void showPoints(String points) {
        ((TextView) findView(R.id.points)).setText(points);
    }

    @Override
    public void showLastUpdate(String updateTime) {
        ((TextView) findView(R.id.last_update)).setText(String.format("数据来自智慧人力平台，最近更新时间：%s", updateTime));
    }

    @Override
    public UserModel.UserBean getUser2() {
        return user;
    }

    @Override
    public void showCodeLogo(String url) {
        ImageLoader.loadNoFormat(context, url, (ImageView) findView(R.id.code_logo));
    }

    @Override
    public void showLoadFailed() {
        // One-button failure dialog; its negative button closes it via DismissDialogCallback and
        // the screen keeps what it showed before.
        new MaterialDialog.Builder(context).title("抱歉").content("健康码数据加载失败，请稍后重试。").negativeText("知道了").onNegative(new DismissDialogCallback(this)).build().show();
    }

    public void setPresenter(HealthCodePresenter presenter) {
        this.presenter = presenter;
        // The presenter keeps this view and calls back into it for loading, results and errors.
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // Reads the user before showUserInfo and presenter.start, both of which dereference it.
        this.user = SKApplication.getInstance().getUserInfo();
        showUserInfo();
        // Must come before presenter.start so standardAdapter exists when results arrive.
        initStandardList();
        presenter.start();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    public void initStandardList() {
        RecyclerView recyclerView = findView(R.id.std_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        this.standardAdapter = new HealthCodeStandardAdapter();
        // Starts with an empty list so the adapter has data before the server answers.
        this.standardAdapter.setData(new ArrayList<HealthCodeModel.CodeStdsBean>());
        recyclerView.setAdapter(this.standardAdapter);
    }

    @Override
    public void showCodeStandards(List<HealthCodeModel.CodeStdsBean> standards) {
        this.standardAdapter.setData(standards);
    }

    @Override
    public void showLoading() {
        try {
            // Non-cancelable indeterminate progress (progress(true, 0)); any exception while
            // building or showing is only logged.
            loadingDialog = new MaterialDialog.Builder(context).content("请稍等...").cancelable(false).progress(true, 0).show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showUserInfo() {
        ImageLoader.loadCircle(context, user.getPortrait(), (ImageView) findView(R.id.user_portrait));
        ((TextView) findView(R.id.user_name)).setText(user.getName());
        ((TextView) findView(R.id.user_phone)).setText(user.getPhone());
    }

    @Override
    public void showSettleScore(String score) {
        ((TextView) findView(R.id.settle_score)).setText(score);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_code;
    }
}
