/*
 * Hosts ProfileModifyFragment in a simple layout and passes the isEdit and userId intent extras on
 * to it. It also forwards activity results and permission results to the fragment.
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class ProfileModifyActivity extends BaseActivity {

    private ProfileModifyFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.simple_layout;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.profile_title).build();
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        String userId = getIntent().getStringExtra("userId");
        // A fragment already in the container, such as one restored after recreation, is reused; a
        // new one is built from the extras only when none is found.
        fragment = findFragment(R.id.fl_simple_add);
        if (fragment == null) {
            fragment = ProfileModifyFragment.newInstance(isEdit, userId);
        }
        addFragment(R.id.fl_simple_add, fragment);
        // The activity does not keep this presenter instance.
        new ProfileModifyPresenter2(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment requests permissions and starts pickers through the activity, so the
        // results arrive here. They must be forwarded for the camera, album and address flows to
        // continue.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
