/*
 * Builds one QR code fragment for each counter info map and serves them to a ViewPager. It tracks
 * the current page so the activity can call save or share on it.
 */
package cn.zj189.cloudsale.module.counterqrcode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CounterQrcodeAdapter extends FragmentPagerAdapter {
  private int currentPosition;
  private List<CounterQrcodeFragment> fragments =
      new ArrayList<>();

  CounterQrcodeAdapter(FragmentManager fm, String title, ArrayList<Map<String, String>> counterInfoList,
                       String bottomMessage) {
    super(fm);
    if (counterInfoList != null) {
      // Each fragment gets the shared title and bottom message plus that map's Name, Logo, Url,
      // ProductId, ConfigId, CounterId and UserId.
      for (Map<String, String> info : counterInfoList) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("Name", info.get("Name"));
        bundle.putString("Logo", info.get("Logo"));
        bundle.putString("Url", info.get("Url"));
        bundle.putString("ProductId",
            info.get("ProductId"));
        bundle.putString("ConfigId",
            info.get("ConfigId"));
        bundle.putString("CounterId",
            info.get("CounterId"));
        bundle.putString("UserId", info.get("UserId"));
        bundle.putString("BottomMessage", bottomMessage);
        fragments.add(CounterQrcodeFragment.newInstance(
            bundle));
      }
    }
  }

  void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // FragmentPagerAdapter can return a fragment the FragmentManager already holds instead of the
    // one from getItem. The list entry is replaced with it so that getCurrentFragment acts on the
    // fragment actually shown.
    CounterQrcodeFragment fragment = (CounterQrcodeFragment) super.instantiateItem(container, position);
    fragments.set(position, fragment);
    return fragment;
  }

  CounterQrcodeFragment getCurrentFragment() {
    // currentPosition starts at 0 and changes only through setCurrentPosition.
    return fragments.get(currentPosition);
  }
}
