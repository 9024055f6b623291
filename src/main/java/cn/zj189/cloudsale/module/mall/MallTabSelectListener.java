/*
 * Applies first-level tab changes to the fragment. A reselect always loads that main class, clears
 * the category title and closes the panel. While tabChanging is set, the next selection only
 * clears the flag and closes the panel, without loading.
 */
package cn.zj189.cloudsale.module.mall;

import android.support.design.widget.TabLayout;

/**
 * 一級分類切换
 */
class MallTabSelectListener implements TabLayout.OnTabSelectedListener {
	final MallFragment fragment;

	MallTabSelectListener(MallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		fragment.selectMainClass(tab.getPosition());
		fragment.showCategoryTitle(null, false);
		fragment.hideCategoryPanel();
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		if (fragment.tabChanging) {
			fragment.tabChanging = false;
		} else {
			fragment.selectMainClass(tab.getPosition());
			fragment.showCategoryTitle(null, false);
		}
		fragment.hideCategoryPanel();
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}
}
