/*
 * Saves an object fetched from object storage to a local file under the app's file directory, then
 * returns control to the presenter. On success it streams the body to disk in 2048-byte chunks and
 * closes both streams. It then always calls the presenter's postRunnableToView, and asks the view
 * to play the file only if the file exists afterwards. On failure it calls the same presenter
 * method and shows one toast for each non-null exception.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.FileUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
    final OssTokenCallback parent;

    DownloadCallback(OssTokenCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(GetObjectRequest request, GetObjectResult result) {

        InputStream inputStream = null;
        FileOutputStream fos = null;
        byte[] buffer = new byte[2048];
        try {
            //创建文件夹
            int index = parent.path.indexOf("/");
            String dirs = parent.path.substring(0, index);
            FileUtils.createDir(FilesPath.FILE_DIR + dirs);

            File saveFile = new File(FilesPath.FILE_DIR + parent.path);

            inputStream = result.getObjectContent();

            fos = new FileOutputStream(saveFile);
            int len;
            // read returns -1 at the end of the stream. Only the first len bytes are written,
            // because the last read may fill the buffer only partly.
            while ((len = inputStream.read(buffer)) != -1) {
                // 处理下载的数据
                fos.write(buffer, 0, len);
            }

        } catch (IOException e) {
            // Logs the error and removes the partly written file.
            LogUtils.e("Exception:%s", e);
            new File(FilesPath.FILE_DIR + parent.path).delete();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }

            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                LogUtils.e("Exception:%s", e);
            }

            // Inside finally, so the first post happens even after a failed write. The reload plays
            // the file, so it is posted only when a whole file was kept.
            parent.parent.postRunnableToView();

            if (new File(FilesPath.FILE_DIR + parent.path).exists())
                parent.parent.view.postToUi(new ReloadRunnable(this));
        }
    }

    @Override
    public void onFailure(GetObjectRequest request, ClientException clientExcepion,
                          ServiceException serviceException) {
        parent.parent.postRunnableToView();

        // Both exceptions can be non-null at once, and then both toasts are shown.
        if (clientExcepion != null) {
            UIHelper.showToast("网络异常");
        }

        if (serviceException != null) {
            UIHelper.showToast("服务异常");
        }
    }
}
