package cn.zj189.cloudsale.module.webcompatibility;

/**
 * When run, forwards pageUrl to the host listener's loadPage.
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
        fragment.getHostListener().loadPage(pageUrl);
    }
}
