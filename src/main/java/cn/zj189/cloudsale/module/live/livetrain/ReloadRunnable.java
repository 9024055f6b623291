/*
 * Posted after a download is saved; plays the downloaded path through the presenter, which it
 * reaches via the callback chain.
 */
package cn.zj189.cloudsale.module.live.livetrain;

class ReloadRunnable implements Runnable {
    final DownloadCallback parent;

    ReloadRunnable(DownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.parent.playAudio(parent.parent.path);
    }
}
