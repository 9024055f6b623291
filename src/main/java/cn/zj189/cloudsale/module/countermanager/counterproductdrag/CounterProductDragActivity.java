/*
 * Hosts the screen for reordering a counter's products. A caller starts it for a result with a
 * counter id and a JSON item list, and it puts one fragment in the container with a presenter
 * bound to it.
 */
package cn.zj189.cloudsale.module.countermanager.counterproductdrag;

import android.app.Activity;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CounterProductDragActivity extends BaseActivity {
  public static void start(Activity activity, int requestCode, String counterId, String json) {
    Intent intent = new Intent(activity, CounterProductDragActivity.class);
    intent.putExtra("favId", counterId);
    intent.putExtra("json", json);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initViews() {
    toolBar.setTitle("柜台商品排序").build();
    String json = getIntent().getStringExtra("json");
    String counterId = getIntent().getStringExtra("favId");
    CounterProductDragFragment fragment = findFragment(R.id.container);
    // Reuse a fragment that findFragment finds in the container; build one from the intent extras
    // only when none is there.
    if (fragment == null) {
      fragment = CounterProductDragFragment.newInstance(counterId, json);
    }

    addFragment(R.id.container, fragment);
    // The presenter is not kept here; its constructor registers itself with the fragment through
    // setPresenter.
    new CounterProductDragPresenterImpl(fragment);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_counter_product_drag;
  }
}
