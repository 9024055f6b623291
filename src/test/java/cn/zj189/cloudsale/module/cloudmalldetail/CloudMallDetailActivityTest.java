package cn.zj189.cloudsale.module.cloudmalldetail;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A class without cross-company products shows the empty state. */
public class CloudMallDetailActivityTest extends BackendTest {

    @Test
    public void classWithoutProductsShowsEmptyState() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudMallDetailActivity.class)
                .putExtra("name", "数码家电").putExtra("classId", "k10");
        CloudMallDetailActivity list = Robolectric.buildActivity(CloudMallDetailActivity.class, intent).setup().get();
        Waits.until("empty state", 10000, () -> ScreenTexts.shows(list, "商家暂未上架该类型商品"));
    }
}
