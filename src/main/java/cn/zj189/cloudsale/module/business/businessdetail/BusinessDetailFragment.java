/*
 * Shows one business record's header details and its list of extra fields, as the view half of the
 * detail presenter pair. The order number comes from the arguments, and the presenter reads it
 * through getOrderNo. initViews starts loading straight away, so the presenter must already be
 * attached through setPresenter. The subscriber drives the loading dialog and delivers the model
 * to showDetail, which fills the header and shows the extra-field section only when there are
 * fields.
 */
package cn.zj189.cloudsale.module.business.businessdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BusinessDetailModel;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class BusinessDetailFragment extends BaseFragment implements BusinessDetailView {

    private BusinessDetailPresenter presenter;
    private MaterialDialog loadingDialog;
    private BusinessDetailModel detailModel;

    public static BusinessDetailFragment newInstance(String orderNo) {
        BusinessDetailFragment fragment = new BusinessDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString( "orderNo", orderNo );
        fragment.setArguments( bundle );
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_detail;
    }

    /**
     * Reads the order number put into the arguments by newInstance, so the fragment needs to have
     * been created there.
     */
    @Override
    public String getOrderNo() {
        return getArguments().getString( "orderNo" );
    }

    @Override
    protected void initViews() {
        // There is no null check here, so the presenter must be attached before the view is built.
        presenter.loadData();
    }



    @Override
    public void hideLoading() {
        // There is nothing to dismiss until showLoading has built the dialog.
        if (loadingDialog != null) {
            UIHelper.safeDismissDialog( loadingDialog );
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built on the first load and then reused for later ones.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog( context, "正在修改" );
        }
        loadingDialog.show();
    }

    @Override
    public void setPresenter(BusinessDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
    }



    @Override
    public void showDetail(BusinessDetailModel detailModel) {
        this.detailModel = detailModel;
        UIHelper.setText( rootView, R.id.bc_order_no, detailModel.getOrderNo() );
        TextView statusView = UIHelper.get( rootView, R.id.bc_status );
        statusView.setText( getStatusText( detailModel.getStatus() ) );
        UIHelper.setText( rootView, R.id.bc_salesman, detailModel.getSalerName() );
        UIHelper.setText( rootView, R.id.bc_company_name, detailModel.getCompanyName() );
        // createAt is in seconds and is scaled to milliseconds using long arithmetic before
        // formatting.
        UIHelper.setText( rootView, R.id.bc_create_at, UIHelper.formatDate( "yyyy-MM-dd HH:mm:ss", detailModel.getCreateAt() * 1000L ) );
        List<BusinessDetailModel.CollectPackagesDtoBean> params = detailModel.getCollectPackagesDto();
        // A null or empty field list hides the extra-info section. Otherwise a fresh layout
        // manager and adapter are set on the list each time showDetail runs.
        boolean hasExtInfo = params != null && params.size() > 0;
        if (hasExtInfo) {
            UIHelper.show( rootView, R.id.layout_ext_info );
            RecyclerView recyclerView = UIHelper.get( rootView, R.id.bc_recycler_view );
            recyclerView.setLayoutManager( new LinearLayoutManager( context ) );
            CommonAdapter<BusinessDetailModel.CollectPackagesDtoBean> adapter = new BusinessDetailAdapter();
            recyclerView.setAdapter( adapter );
            adapter.setData( detailModel.getCollectPackagesDto() );
        } else {
            UIHelper.hide( rootView, R.id.layout_ext_info );
        }
    }

    /**
     * Uses the same mapping as the list adapter. Statuses 1 and 2 each get their own label and
     * colour. 3, or any other value, gets status_3.
     */
    private CharSequence getStatusText(int status) {
        SpannableString spannableString;
        switch (status) {
            case 1:
                spannableString = new SpannableString( UIHelper.getString( R.string.status_1 ) );
                spannableString.setSpan( new ForegroundColorSpan( Color.parseColor( "#50A7F7" ) ),
                        0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
                break;
            case 2:
                spannableString = new SpannableString( UIHelper.getString( R.string.status_2 ) );
                spannableString.setSpan( new ForegroundColorSpan( Color.parseColor( "#222222" ) ),
                        0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
                break;
            case 3:
            default:
                spannableString = new SpannableString( UIHelper.getString( R.string.status_3 ) );
                spannableString.setSpan( new ForegroundColorSpan( Color.parseColor( "#EE6060" ) ),
                        0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
                break;
        }
        return spannableString;
    }
}
