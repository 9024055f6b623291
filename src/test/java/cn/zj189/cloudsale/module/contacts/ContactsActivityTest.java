/*
 * Opens the contacts screen and checks that its first tab lists contacts. A team member appears
 * only after the pager moves to the second tab.
 */
package cn.zj189.cloudsale.module.contacts;

import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.module.customermanager.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Contacts and my team (as the toolbox's 伙伴连线 opens it). */
public class ContactsActivityTest extends BackendTest {

    @Test
    public void contactsTabListsBuddiesAndTeamTabTheTeam() {
        signIn();
        ContactsActivity screen = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        Rows.waitRow(screen, "李丽");
        Rows.waitRow(screen, "赵敏");
        // The team member must not be among the contacts tab's rows.
        assertFalse(Rows.texts(screen).contains("陈晨"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        Rows.waitRow(screen, "陈晨");
    }
}
