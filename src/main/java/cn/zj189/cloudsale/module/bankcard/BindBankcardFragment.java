/*
 * Shows the user's bound bank cards, with dialogs for binding and unbinding, as the BankcardView
 * its presenter drives. initViews sets up the list and asks the presenter to load cards.
 * showBankcards swaps in the result and shows either the list or an empty message with the add
 * button. The add button reaches the presenter, which opens a bind dialog that is built once and
 * then reused. Its confirm button calls submitBind, which reads the form through the getters here.
 * Tapping a row's unbind icon asks for confirmation before the presenter unbinds that card number.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BankcardModel;
import cn.zj189.cloudsale.util.BankCardUtils;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class BindBankcardFragment extends BaseFragment implements BankcardView, CommonAdapter.OnItemClickListener {

    /**
     * Read directly by ConfirmBindCallback and UnbindCallback in this package.
     */
    BankcardPresenter presenter;
    /**
     * BankNameFocusListener reads this field and cardNumberEdit. All four form fields exist only
     * after the bind dialog has first been shown.
     */
    TextView bankNameText;
    EditText cardNumberEdit;

    private BindBankcardAdapter adapter;
    /**
     * Mirrors the adapter's data so that onItemClick can map a position to a card. showBankcards
     * replaces it wholesale.
     */
    private List<BankcardModel> bankcards = new ArrayList<>();

    private EditText branchNameEdit;
    EditText userNameEdit;

    private RecyclerView recyclerView;
    private MaterialDialog bindDialog;
    private MaterialDialog loadingDialog;


    public static BindBankcardFragment newInstance() {
        return new BindBankcardFragment();
    }

    @Override
    public void showBankName(String tipText) {
        bankNameText.setText(tipText);
    }

    @Override
    public void showBindDialog() {
        // Later calls only show the same dialog again, so the form views and the focus listener
        // are set up once.
        if (bindDialog != null) {
            bindDialog.show();
            return;
        }
        // autoDismiss is off, so a failed check in submitBind leaves the dialog open. It closes
        // through dismissBindDialog after a successful bind, or through the cancel callback.
        // cancelable false stops a back press or an outside tap from closing it.
        bindDialog = new MaterialDialog.Builder(context)
                .title(R.string.title_dialog_bind_card)
                .customView(R.layout.dialog_bind_bankcard, false)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new ConfirmBindCallback(this))
                .onNegative(new CancelBindCallback(this))
                .cancelable(false)
                .autoDismiss(false)
                .show();

        Window window = bindDialog.getWindow();
        userNameEdit = window.findViewById(R.id.edit_bankname);
        cardNumberEdit = window.findViewById(R.id.edit_bankcard);
        branchNameEdit = window.findViewById(R.id.edit_branchname);
        bankNameText = window.findViewById(R.id.text_bankname);

        // Leaving the card field updates the bank name label.
        cardNumberEdit.setOnFocusChangeListener(new BankNameFocusListener(this));
    }

    @Override
    public String getBranchName() {
        return branchNameEdit.getText().toString();
    }

    @Override
    public void dismissBindDialog() {
        // The fields are cleared after dismissal so the reused dialog opens empty next time.
        if (bindDialog != null) {
            UIHelper.safeDismissDialog(bindDialog);
            userNameEdit.setText("");
            cardNumberEdit.setText("");
            branchNameEdit.setText("");
            bankNameText.setText("");

        }
    }

    @Override
    protected void initViews() {
        setOnClickListeners(this, new int[]{R.id.fab_new_card});
        recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BindBankcardAdapter();
        // The adapter starts on the empty list until showBankcards supplies the loaded one.
        adapter.setData(bankcards);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Called without a null check, so setPresenter must have run before initViews.
        presenter.loadBankcards();
    }

    @Override
    public String getUserName() {
        return userNameEdit.getText().toString();
    }

    @Override
    public void showBankcards(List<BankcardModel> bankcards) {
        this.bankcards = bankcards;
        adapter.setData(bankcards);
        // The add button is visible only while no card is bound; once any card exists it is
        // hidden.
        if (bankcards.size() == 0) {
            showEmptyView(R.id.bankcard_error_layout, true, "暂未绑定银行卡");
            findView(R.id.fab_new_card).setVisibility(View.VISIBLE);
        } else {
            showEmptyView(R.id.bankcard_error_layout, false, "");
            findView(R.id.fab_new_card).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_bankcard;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_new_card) {
            presenter.onMenuClick(v);
        }
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void showMessage(String msg) {
        try {
            new MaterialDialog.Builder(context)
                    .title(R.string.prompt)
                    .content(msg)
                    .positiveText(R.string.ok)
                    .show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void setPresenter(BankcardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View itemView, final int position) {

        final String cardNumber = bankcards.get(position).getAccount();
        // Only the masked number appears in the prompt, while the full account goes to
        // UnbindCallback for the request.
        new MaterialDialog.Builder(context)
                .title(R.string.prompt)
                .content("确认解除绑定这张（" + BankCardUtils.maskBankCard(cardNumber) + "）银行卡？")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new UnbindCallback(this, cardNumber))
                .show();

    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public String getCardNumber() {
        // Only valid after the bind dialog has created the field.
        return cardNumberEdit.getText().toString();
    }
}
