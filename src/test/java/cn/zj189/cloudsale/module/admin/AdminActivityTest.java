/*
 * Signs in, opens the admin menu and taps its three tiles in turn. After each tap it checks which
 * activity was started next: admin orders, the admin report, and the task data screen for the
 * partner report.
 */
package cn.zj189.cloudsale.module.admin;

import static org.junit.Assert.assertEquals;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.admin.adminorder.AdminOrderActivity;
import cn.zj189.cloudsale.module.admin.adminreport.AdminReportActivity;
import cn.zj189.cloudsale.module.task.taskdata.TaskDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The admin menu (toolbox 管理员) opens admin orders, the company report and the partner report. */
public class AdminActivityTest extends BackendTest {

    @Test
    public void tilesOpenTheAdminScreens() {
        signIn();
        AdminActivity screen = Robolectric.buildActivity(AdminActivity.class).setup().get();
        // The tiles are looked up only after they exist, so the clicks never land on a null view.
        Waits.until("the tiles", 5000, () -> screen.findViewById(R.id.vgAdminOrder) != null);
        screen.findViewById(R.id.vgAdminOrder).performClick();
        // Each check takes the next started intent, so the clicks must happen in the same order as
        // the assertions.
        assertEquals(AdminOrderActivity.class.getName(), Waits.nextStarted(screen, 2000).getComponent().getClassName());
        screen.findViewById(R.id.vgAdminReport).performClick();
        assertEquals(AdminReportActivity.class.getName(), Waits.nextStarted(screen, 2000).getComponent().getClassName());
        screen.findViewById(R.id.vgAdminPartnerReport).performClick();
        assertEquals(TaskDataActivity.class.getName(), Waits.nextStarted(screen, 2000).getComponent().getClassName());
    }
}
