/*
 * Hosts AddressFragment and sets up the toolbar for one of three modes read from the launching
 * intent: address only, info only, or the full form whose menu button opens a customer picker. The
 * two static starters build that intent, and the fragment writes the result back through this
 * activity. Permission results that reach the activity are passed on to the fragment so its
 * location request can continue.
 */
package cn.zj189.cloudsale.module.address;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class AddressActivity extends BaseActivity {
    AddressFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViews() {
        boolean isJustAddress = getIntent().getBooleanExtra("isJustAddress", false);
        boolean isJustInfo = getIntent().getBooleanExtra("isJustInfo", false);
        String detailJson = getIntent().getStringExtra("DETAIL_ADDRESS");
        if (isJustAddress) {
            toolBar.setTitle(R.string.address_title).setMenuText("").build();
        } else if (isJustInfo) {
            toolBar.setTitle(R.string.address_info_title).setMenuText("").build();
        } else {
            toolBar.setTitle(R.string.address_title).setMenuTextWithFont(getString(R.string.icon_select_client), "fonts/iconfonts.ttf").setMenuClickListener(new AddressMenuListener(this)).build();
        }

        // A fragment restored after recreation is reused, instead of building a second one from
        // the intent arguments.
        fragment = findFragment(R.id.fragment);
        if (fragment == null) {
            fragment = AddressFragment.newInstance(isJustAddress, isJustInfo, detailJson);
        }
        addFragment(R.id.fragment, fragment);

        // The presenter constructor registers itself on the fragment through setPresenter, so no
        // reference needs keeping here.
        new AddressPresenterImpl(fragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] result) {
        super.onRequestPermissionsResult(requestCode, permissions, result);
        fragment.onRequestPermissionsResult(requestCode, permissions, result);
    }

    /**
     * Leaves isJustInfo unset, so the fragment reads false for it. The result is delivered to the
     * given fragment's onActivityResult.
     */
    public static void startForResultFromFragment(Fragment fragment, int code, String detailJson, boolean isJustAddress) {
        Intent intent = new Intent(fragment.getActivity(), AddressActivity.class);
        intent.putExtra("DETAIL_ADDRESS", detailJson);
        intent.putExtra("isJustAddress", isJustAddress);
        fragment.startActivityForResult(intent,code);
    }

    public static void startForResultFromActivity(Activity activity, int code, String detailJson, boolean isJustAddress, boolean isJustInfo) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("DETAIL_ADDRESS", detailJson);
        intent.putExtra("isJustAddress", isJustAddress);
        intent.putExtra("isJustInfo", isJustInfo);
        activity.startActivityForResult(intent,code);
    }
}
