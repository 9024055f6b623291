/*
 * Hosts the photo upload screen. start() puts the partner id and the photo list JSON into the
 * intent, and initViews moves both into the fragment's arguments and attaches a presenter.
 * Activity results and permission results are forwarded to the fragment, because the camera, album
 * and permission requests are issued through this activity.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class PartnerUploadActivity extends BaseActivity {
    private PartnerUploadFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_upload;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("图片上传").build();
        // These keys must match the ones that start() writes.
        String partnerId = getIntent().getStringExtra("id");
        String json = getIntent().getStringExtra("json");
        fragment = findFragment(R.id.partner_upload_content);
        if (fragment == null) {
            fragment = PartnerUploadFragment.newInstance(partnerId, json);
        }
        addFragment(R.id.partner_upload_content, fragment);
        // the presenter registers itself on the view
        new PartnerUploadPresenter2(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo capture and album picks are started on the activity, so their results land here
        // and must be passed on for PhotoUtils to handle.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void start(Context context, String partnerId, String json) {
        Intent intent = new Intent(context, PartnerUploadActivity.class);
        intent.putExtra("id", partnerId);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }
}
