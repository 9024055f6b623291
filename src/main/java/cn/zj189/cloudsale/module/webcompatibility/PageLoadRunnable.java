package cn.zj189.cloudsale.module.webcompatibility;

/**
 * When run, shows pageUrl, the shortened page title, as the toolbar title.
 */
class PageLoadRunnable implements Runnable {
    final WebCompatibilityFragment fragment;
    final String pageUrl;

    PageLoadRunnable(WebCompatibilityFragment fragment, String pageUrl) {
        this.fragment = fragment;
        this.pageUrl = pageUrl;
    }

    @Override
    public void run() {
        fragment.getToolBar().setTitle(pageUrl);
    }
}
