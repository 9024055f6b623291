/*
 * Renders the bonus screen and forwards user actions to MyBonusPresenter: initViews builds the
 * list and starts the first load, the presenter pushes the month label, total and bonus rows back
 * through the MyBonusView methods, and the month picker feeds a chosen index back through
 * MonthSelectListener. The presenter field is shared with that listener and must be set through
 * setPresenter before initViews runs. A single progress dialog and a single picker are created
 * lazily and reused.
 */
package cn.zj189.cloudsale.module.bonus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.BonusModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.picker.OptionsPickerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class MyBonusFragment extends BaseFragment implements MyBonusView {
    private MyBonusAdapter adapter;
    private OptionsPickerView monthPicker;
    private RecyclerView recyclerView;
    private TextView totalText;
    /**
     * Package-private so MonthSelectListener can call selectMonth on it.
     */
    MyBonusPresenter presenter;
    private MaterialDialog progressDialog;
    private TextView monthText;

    public static MyBonusFragment newInstance() {
        return new MyBonusFragment();
    }

    @Override // cn.zj189.cloudsale.base.BaseFragment
    protected int getLayoutId() {
        return R.layout.fragment_my_bonus;
    }

    @Override // cn.zj189.cloudsale.base.BaseFragment
    protected void initViews() {
        UIHelper.setFontType((TextView) findView(R.id.go_back), "fonts/iconfonts.ttf");
        setOnClickListeners(this, new int[]{R.id.go_back, R.id.bonus_month, R.id.invite_partners});
        this.monthText = findView(R.id.bonus_month);
        this.totalText = findView(R.id.bonus_total);
        this.recyclerView = findView(R.id.bonus_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.adapter = new MyBonusAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // Second-level users do not get the invite-partners entry.
        if (SKApplication.getInstance().getUserInfo().isLevelSecond()) {
            UIHelper.hide(this.rootView, R.id.invite_partners);
        }
        // Without an earlier setPresenter call this throws, since presenter is still null.
        this.presenter.start();
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusView
    public BaseFragment getFragment() {
        return this;
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusView
    public void showTotal(String total) {
        this.totalText.setText(total);
    }

    /**
     * The list must be non-null; an empty list shows the empty-tip view, a non-empty one hides it.
     */
    @Override // cn.zj189.cloudsale.module.bonus.MyBonusView
    public void showBonuses(List<BonusModel.BonusesBean> list) {
        this.adapter.setData(list);
        if (list.size() == 0) {
            showEmptyView(R.id.linear_tip, true, "");
        } else {
            showEmptyView(R.id.linear_tip, false, "");
        }
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusView
    public void showMessage(String message) {
        new MaterialDialog.Builder(this.activity).title(R.string.dialog_simple_title).content(message).positiveText(R.string.dialog_positive).show();
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusView
    public void showMonth(String month) {
        this.monthText.setText(month);
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusView
    public void showLoading() {
        // Created on first use and reused for later loads, so hideLoading dismisses the same
        // dialog that was shown.
        if (this.progressDialog == null) {
            this.progressDialog = CommonsUtils.getDefaultLoadingDialog(this.activity);
        }
        this.progressDialog.show();
    }

    @Override // cn.zj189.cloudsale.module.bonus.MyBonusView
    public void hideLoading() {
        UIHelper.safeDismissDialog(this.progressDialog);
    }

    @Override // cn.zj189.cloudsale.base.BaseView
    public void setPresenter(MyBonusPresenter myBonusPresenter) {
        this.presenter = myBonusPresenter;
    }

    /**
     * Builds the picker once, but reloads its options on every show, because the presenter
     * replaces its month list after each successful load.
     */
    private void showMonthPicker() {
        if (this.monthPicker == null) {
            this.monthPicker = new OptionsPickerView<>(this.activity);
            this.monthPicker.setPicker(this.presenter.getMonths());
            this.monthPicker.setCyclic(false);
            this.monthPicker.setCancelable(true);
            this.monthPicker.setTitle("可选日期");
            this.monthPicker.setOnoptionsSelectListener(new MonthSelectListener(this));
        }
        this.monthPicker.setPicker(this.presenter.getMonths());
        // Before any month is chosen the presenter reports -1 here.
        this.monthPicker.setSelectOptions(this.presenter.getSelectedIndex());
        this.monthPicker.show();
    }

    /**
     * Both the month label and the go_back view open the month picker; invite_partners delegates
     * to the presenter and other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.bonus_month && id != R.id.go_back) {
            switch (id) {
                case R.id.invite_partners:
                    this.presenter.invitePartners();
                    return;
                default:
                    return;
            }
        } else {
            showMonthPicker();
        }
    }

    /**
     * Stops the presenter whenever the fragment pauses, guarding against one that was never set.
     */
    @Override
    public void onPause() {
        super.onPause();
        MyBonusPresenter myBonusPresenter = this.presenter;
        if (myBonusPresenter != null) {
            myBonusPresenter.stop();
        }
    }
}
