/*
 * Hosts the card edit screen. It sets up a toolbar whose menu item saves, places the edit
 * fragment, and attaches a new presenter to it. Activity and permission results are passed on to
 * the fragment.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import android.content.Intent;
import android.support.annotation.NonNull;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class PersonalCardEditActivity extends BaseActivity{
    PersonalCardEditFragment fragment;

    @Override
    protected void initViews(){
        this.toolBar.setTitle("编辑名片").setMenuText("保存").setMenuClickListener(new PersonalCardToolBarListener(this)).show();
        // Reuses a fragment already in contentPanel, such as one restored after recreation, and
        // otherwise creates a new one.
        this.fragment = findFragment(R.id.contentPanel);
        if(this.fragment == null){
            this.fragment = PersonalCardEditFragment.newInstance();
        }
        addFragment(R.id.contentPanel, this.fragment);
        // The presenter is built after the fragment is added, and no reference to it is kept here.
        new PersonalCardEditPresenterImpl(this.fragment);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_top_fragment_refresh;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded because the fragment decides where an image result goes from its own pending
        // image type.
        this.fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
