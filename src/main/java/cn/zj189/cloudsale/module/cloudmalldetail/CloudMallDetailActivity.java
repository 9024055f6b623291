/*
 * Hosts the product list for one category: it reads the name and classId extras, titles the
 * toolbar, puts a CloudMallDetailFragment in the container and pairs it with a new presenter.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CloudMallDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_mall_detail;
    }

    @Override
    protected void initViews() {
        String name = getIntent().getStringExtra("name");
        String classId = getIntent().getStringExtra("classId");
        toolBar.setTitle(name).build();
        // Reuses a fragment already present in the container; only when none exists is a new one
        // created with this classId.
        CloudMallDetailFragment fragment = findFragment(R.id
                .container_fragment);
        if (fragment == null) {
            fragment = CloudMallDetailFragment.newInstance(classId);
        }
        addFragment(R.id.container_fragment, fragment);
        // the presenter registers itself with the fragment
        new CloudMallDetailPresenterImpl(fragment);
    }

    /**
     * The extra keys must match the ones initViews reads; name becomes the title and classId
     * filters the product list.
     */
    public static void start(Context context, String name, String classId){
        Intent intent = new Intent(context, CloudMallDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }
}
