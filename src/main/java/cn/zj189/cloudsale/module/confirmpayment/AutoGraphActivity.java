/*
 * Hosts the signature screen: its toolbar menu item and its save button each get a listener built
 * with this activity, and the AutographView is looked up from the layout.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.view.AutographView;

public class AutoGraphActivity extends BaseActivity {
    /**
     * Package-private and assigned only in initViews, so it is null until that has run.
     */
    AutographView autographView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autograph;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("服务协议").setMenuText("清除").setMenuClickListener(new MenuClickListener(this)).build();
        autographView = findView(R.id.autographView);
        findView(R.id.btn_save_signature).setOnClickListener(new SaveSignatureClickListener(this));
    }

}
