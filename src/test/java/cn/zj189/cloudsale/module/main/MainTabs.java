package cn.zj189.cloudsale.module.main;

/** Test helper: taps a tab of the main screen (other screens' layouts have a tabLayout id too). */
public final class MainTabs {

    private MainTabs() {
    }

    public static void select(MainActivity main, int position) {
        main.tabLayout.getTabAt(position).select();
    }
}
