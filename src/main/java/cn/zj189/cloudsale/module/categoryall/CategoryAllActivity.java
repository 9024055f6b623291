/*
 * Shows every product category from a JSON string passed in the intent. start puts the string into
 * the intent, and initViews hands it to a fragment and attaches a presenter to it.
 */
package cn.zj189.cloudsale.module.categoryall;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CategoryAllActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_all;
    }

    @Override
    protected void initViews() {
        String json = getIntent().getStringExtra("json");

        toolBar.setTitle("全部分类").build();

        // A fragment already in the container is reused; otherwise a new one is built from the
        // JSON.
        CategoryAllFragment fragment = findFragment(R.id.container);
        if (fragment == null) {
            fragment = CategoryAllFragment.newInstance(json);
        }
        addFragment(R.id.container, fragment);

        new CategoryAllPresenterImpl(fragment);
    }

    public static void start(Context context, String json)
    {
        Intent intent=new Intent(context,CategoryAllActivity.class);
        intent.putExtra("json",json);
        context.startActivity(intent);
    }
}
