/*
 * Shows the income page. Tapping a row opens the bank card, account, bonus or commission-record
 * screen, and two tip labels show for account types that are not yet bound. The presenter decides
 * tip visibility from the cached user info. It does so once in initViews and again on each local
 * "BROADCAST_PROFILE_UPDATE" broadcast. setPresenter must be called before initViews runs, because
 * initViews calls loadBindStatus on the presenter. The commission-record row opens only after a
 * check finds at least one entry of type 1 or 2.
 */
package cn.zj189.cloudsale.module.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.BankcardModel;
import cn.zj189.cloudsale.module.alipay.BindAlipayAccountActivity;
import cn.zj189.cloudsale.module.bankcard.BindBankcardActivity;
import cn.zj189.cloudsale.module.bonus.MyBonusActivity;
import cn.zj189.cloudsale.module.commissionrecord.CommissionRecordActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class IncomeFragment extends BaseFragment implements IncomeView {

    private IncomePresenter presenter;
    private View bankcardTipView;
    private View alipayTipView;

    private LocalBroadcastManager broadcastManager;
    /**
     * Created together with the fragment so that onDestroy can unregister the same instance that
     * initViews registered.
     */
    private ProfileUpdateReceiver profileUpdateReceiver = new ProfileUpdateReceiver();

    public IncomeFragment() {
    }

    public static IncomeFragment newInstance() {
        return new IncomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income;
    }

    @Override
    protected void initViews() {
        // Each listed row is routed to this fragment's onClick; rows missing from this array get
        // no click handling.
        setOnClickListeners(this, new int[]{R.id.alipayLinearLayout, R.id.bankcardLinearLayout, R.id.bonusLinearLayout, R.id.commissionRecordLinearLayout});

        UIHelper.setFontType("fonts/counter_income_payment.ttf", rootView, R.id.bonusTextTextView, R.id.todayIncomePaymentTextView, R.id.yesterdayIncomePaymentTextView, R.id.monthIncomePaymentTextView);

        bankcardTipView = findView(R.id.bankcardTipTextView);
        alipayTipView = findView(R.id.alipayTipTextView);
        // Sets the tips from the user info as it is when the view is built; later changes arrive
        // through the broadcast receiver.
        this.presenter.loadBindStatus();
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        // A failed registration is only logged, so the page still shows, but its tips no longer
        // refresh on profile updates.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("BROADCAST_PROFILE_UPDATE");
            registerLocalReceiver(broadcastManager, profileUpdateReceiver, filter);
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    @Override
    public void setPresenter(IncomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setBankcardTipHidden(boolean hidden) {
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so the row does not
        // shift when the binding state changes.
        bankcardTipView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setAlipayTipHidden(boolean hidden) {
        alipayTipView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bankcardLinearLayout:
                openBankcardBinding();
                break;
            case R.id.alipayLinearLayout:
                openAlipayBinding();
                break;
            case R.id.bonusLinearLayout:
                openBonus();
                break;
            case R.id.commissionRecordLinearLayout:
                openCommissionRecord();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detach();
        }
        // Exceptions here are logged and not rethrown, so teardown still finishes.
        try {
            unregisterLocalReceiver(broadcastManager, profileUpdateReceiver);
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    public void openAlipayBinding() {
        CommonsUtils.to(this, BindAlipayAccountActivity.class);
    }

    public void openBankcardBinding() {
        CommonsUtils.to(this, BindBankcardActivity.class);
    }

    /**
     * Opens only when checkBankcardBound returns true; otherwise the dialog from that check is the
     * only feedback the user gets.
     */
    public void openCommissionRecord() {
        if (checkBankcardBound()) {
            CommonsUtils.to(this, CommissionRecordActivity.class);
        }
    }

    public void openBonus() {
        CommonsUtils.to(this, MyBonusActivity.class);
    }

    // A bound bank card (type 1) or Alipay account (type 2) is required
    private boolean checkBankcardBound() {
        // Scans every entry of the cached user's list, and any entry of type 1 or 2 sets result.
        // Order and duplicates don't matter, and a null list counts as nothing bound. Example:
        // types [3, 2] give true, and types [3] give false.
        boolean result = false;
        List<BankcardModel> bankcardList = SKApplication.getInstance().getUserInfo().getBankCard();
        if (null != bankcardList) {
            for (BankcardModel model : bankcardList) {
                if (model.getType() == 1 || model.getType() == 2) {
                    result = true;
                }
            }
        }
        if (!result) {
            // The dialog cannot be cancelled and has one confirm button, and the method still
            // returns false, so no navigation follows.
            new MaterialDialog.Builder(activity).title(R.string.dialog_title_message).content("\u4e3a\u786e\u4fdd\u53ca\u65f6\u6838\u53d1\u4f63\u91d1\uff0c\u8bf7\u81f3\u201c\u6211\u7684\u94f6\u884c\u5361\u201d\u6216\u201c\u6211\u7684\u652f\u4ed8\u5b9d\u201d\u8fdb\u884c\u7ed1\u5b9a\u3002").positiveText(R.string.button_determine).cancelable(false).show();
        }
        return result;
    }

    /**
     * Each profile-update broadcast reruns loadBindStatus, so the tips follow any change to the
     * cached bound-account list.
     */
    private class ProfileUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadBindStatus();
        }
    }
}
