/*
 * Shows a template's detail screen: the fragment is built from the template id, title and
 * materials JSON passed in the intent, and a presenter is attached to load that template's
 * feedback.
 */
package cn.zj189.cloudsale.module.live.liveguidedetail;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class LiveGuideDetailActivity extends BaseActivity {

    /**
     * The extra keys written here must match the ones read in initViews; the fragment keeps the
     * same keys in its arguments.
     */
    public static void start(Context context, int templateId, String title, String json) {
        Intent starter = new Intent(context, LiveGuideDetailActivity.class);
        starter.putExtra("templateId", templateId);
        starter.putExtra("title", title);
        starter.putExtra("json", json);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("督导详情").show();
        LiveGuideDetailFragment fragment = findFragment(R.id.content_detail);
        if (fragment == null) {
            // A missing template id falls back to -1, and a missing title or json comes through as
            // null.
            fragment = LiveGuideDetailFragment.newInstance(getIntent().getIntExtra("templateId", -1)
                    , getIntent().getStringExtra("title"), getIntent().getStringExtra("json"));
        }
        addFragment(R.id.content_detail, fragment);

        // The presenter attaches itself to the fragment, which then loads feedback on resume or on
        // refresh.
        new LiveGuideDetailPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_guide_detail;
    }
}
