/*
 * Hosts the upload fragment and connects it to a new presenter; start launches the screen with a
 * template id and a JSON list of sample images. The toolbar's save menu submits the fragment's
 * form. Activity results are forwarded to the fragment so that camera and crop results reach
 * PhotoUtils.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.R;
import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.base.BaseActivity;

public class LiveGuideUploadActivity extends BaseActivity {

    LiveGuideUploadFragment fragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_guide_upload;
    }


    @Override
    protected void initViews() {
        toolBar.setTitle("图片上传").setMenuText("保存").setMenuClickListener(new ToolbarMenuListener(this)).build();

        // A fragment already in the container is reused; otherwise a new one is built from the
        // launch extras, and templateId defaults to -1 when it is absent.
        fragment = findFragment(R.id.live_guide_upload_container);
        if (fragment == null) {
            fragment = LiveGuideUploadFragment.newInstance(getIntent().getIntExtra("templateId", -1), getIntent().getStringExtra("json"));
        }
        addFragment(R.id.live_guide_upload_container, fragment);
        new LiveGuideUploadPresenterImpl(fragment);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, int templateId, String json) {
        Intent intent = new Intent(context, LiveGuideUploadActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("templateId", templateId);
        context.startActivity(intent);
    }


}
