/*
 * Shows a swipeable set of QR code posters, one page for each map in the counter info list from
 * the intent. The save button and the toolbar share icon both act on the page currently shown.
 * onPageSelected passes the new position to the adapter, and the adapter returns the fragment at
 * that position.
 */
package cn.zj189.cloudsale.module.counterqrcode;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.view.CommonToolBar;

import java.util.ArrayList;
import java.util.Map;

public class CounterQrcodeActivity extends BaseActivity
    implements CommonToolBar.MenuClickListener,
    ViewPager.OnPageChangeListener {
  private CounterQrcodeAdapter adapter;

  private String counterName;
  private ArrayList<Map<String, String>> counterInfoList =
      new ArrayList<>();
  private String bottomMessage;

  private void initPager() {
    ViewPager viewPager = findView(R.id.view_pager);
    adapter =
        new CounterQrcodeAdapter(getSupportFragmentManager(),
            counterName, counterInfoList, bottomMessage);

    viewPager.setAdapter(adapter);
    // Keeps up to five pages on each side of the current one alive, so their views and loaded QR
    // codes survive swiping.
    viewPager.setOffscreenPageLimit(5);
    viewPager.addOnPageChangeListener(this);
    setOnClickListeners(this, new int[]{R.id.btn_save});
  }

  @Override
  protected void initViews() {
    toolBar.setTitle(R.string.title_activity_counter_product_qrcode)
        .setMenuIcon(R.drawable.ic_share)
        .setMenuClickListener(this)
        .build();
    // Extras must be read before initPager, because the adapter is built from counterName,
    // counterInfoList and bottomMessage.
    readIntentExtras();
    initPager();
  }

  private void readIntentExtras() {
    counterName = getIntent().getStringExtra("COUNTER_NAME");
    bottomMessage = getIntent().getStringExtra("POST_BOTTOM_MESSAGE");
    ArrayList<Map<String, String>> otherInfoList =
        (ArrayList<Map<String, String>>) getIntent().getSerializableExtra(
            "COUNTER_OTHER_INFO_LIST");
    // A missing or empty list leaves counterInfoList empty, so the pager gets no pages.
    if (otherInfoList != null && !otherInfoList.isEmpty()) {
      counterInfoList.addAll(otherInfoList);
    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.btn_save) {
      adapter.getCurrentFragment().save();
    }
  }

  @Override
  public void onMenuClick(View view) {
    adapter.getCurrentFragment().share();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
                             int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Until the first page change, the adapter's position stays at its initial 0, the first page.
    adapter.setCurrentPosition(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_counter_product_qrcode;
  }
}
