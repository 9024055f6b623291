/*
 * Hosts the detail screen for one business record. It is opened with an order number that is
 * handed on to the detail fragment.
 */
package cn.zj189.cloudsale.module.business.businessdetail;

import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.base.BaseFragment;

public class BusinessDetailActivity extends BaseActivity {

    /**
     * Puts orderNo into the intent extras, which initViews reads back to build the fragment. The
     * activity is started from the fragment itself.
     */
    public static void start(BaseFragment fragment, String orderNo) {
        Intent intent = new Intent( fragment.getActivity(), BusinessDetailActivity.class );
        intent.putExtra( "orderNo", orderNo );
        fragment.startActivity( intent );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle( "商机受理" ).build();
        BusinessDetailFragment fragment = findFragment( R.id.fragment_container );
        if (fragment == null) {
            fragment = BusinessDetailFragment.newInstance( getIntent().getStringExtra( "orderNo" ) );
        }
        addFragment( R.id.fragment_container, fragment );
        // As on the list screen, the presenter attaches itself to the fragment while it is being
        // constructed.
        new BusinessDetailPresenterImpl( fragment );
    }

}
