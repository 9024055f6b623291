package cn.zj189.cloudsale.module.contacts;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.base.BasePresenter;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.module.contacts.contactspartner.ContactsPartnerFragment;
import cn.zj189.cloudsale.module.contacts.contactspartner.ContactsPartnerPresenterImpl;
import cn.zj189.cloudsale.module.contacts.contactsteam.ContactsTeamFragment;
import cn.zj189.cloudsale.module.contacts.contactsteam.ContactsTeamPresenterImpl;

/**
 * Hosts two tabs, contacts and my team. Each tab is a fragment paired with its own presenter.
 */
public class ContactsActivity extends BaseActivity {

    private final String[] titles = {"联系人", "我的团队"};

    private ViewPager viewPager;

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.contacts).build();
        TabLayout tl = findView(R.id.tl);
        viewPager = findView(R.id.viewpager);

        viewPager.setAdapter(new ContactsPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps both pages alive once they are created. Switching tabs then does not
        // rebuild a fragment or rerun its request.
        viewPager.setOffscreenPageLimit(2);

        // Tab labels come from getPageTitle, so titles must stay in step with the pages built in
        // getItem.
        tl.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    private class ContactsPagerAdapter extends FragmentStatePagerAdapter {

        public ContactsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            BaseViewPagerFragment frag = null;
            // The presenter is attached in instantiateItem, which also sees fragments restored by
            // the fragment manager. loadData starts a request only once a presenter is set.
            if (position == 0) {
                frag = ContactsPartnerFragment.newInstance();
            } else if (position == 1) {
                frag = ContactsTeamFragment.newInstance();
            }

            return frag;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Each page gets a fresh presenter, which hands itself to the fragment through
            // setPresenter, whether the fragment is new or restored. A restored page that is shown
            // made its view, and skipped its first load, before it had one.
            BasePresenter presenter = null;
            if (item instanceof ContactsPartnerFragment) {
                presenter = new ContactsPartnerPresenterImpl((ContactsPartnerFragment) item);
            } else if (item instanceof ContactsTeamFragment) {
                presenter = new ContactsTeamPresenterImpl((ContactsTeamFragment) item);
            }
            Fragment fragment = (Fragment) item;
            if (presenter != null && fragment.getView() != null && fragment.getUserVisibleHint()) {
                presenter.start();
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
