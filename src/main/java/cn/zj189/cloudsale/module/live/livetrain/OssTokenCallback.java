/*
 * Once OssManager supplies an OSS client, starts an asynchronous download of the stored path from
 * the "repository1" bucket. The result goes to DownloadCallback, which reads the path and the
 * presenter back through this object.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.network.OssManager;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;

class OssTokenCallback implements OssManager.TokenCallBack {
    final LiveRecordPresenterImpl parent;
    final String path;

    OssTokenCallback(LiveRecordPresenterImpl parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void getOss(OSS oss) {
        GetObjectRequest get = new GetObjectRequest("repository1", path);
        oss.asyncGetObject(get, new DownloadCallback(this));
    }
}
