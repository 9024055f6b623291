package cn.zj189.cloudsale.module.messagecenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class MessageCenterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("服务提醒").setNavigationClickListener(new ToolBarBackListener(this)).build();
        // Reuse a fragment already in the container, e.g. after recreation, instead of adding a
        // second one.
        MessageCenterFragment fragmentById = findFragment(R.id.container);
        if (fragmentById == null) {
            fragmentById = MessageCenterFragment.newInstance();
        }
        addFragment(R.id.container, fragmentById);
        // The presenter binds itself to the fragment through setPresenter in its constructor.
        new MessageCenterPresenterImpl(fragmentById);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns RESULT_OK like the toolbar arrow, so the caller sees the same result either
        // way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), MessageCenterActivity.class);
        // The result reaches this fragment's onActivityResult under request code 34.
        fragment.startActivityForResult(intent, 34);
    }
}
