package cn.zj189.cloudsale.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import cn.sharesdk.framework.Platform
import cn.zj189.cloudsale.constant.FilesPath
import cn.zj189.cloudsale.util.report.ReporterUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 分享
 *
 * Sharing to WeChat and the other platforms is a service of the host's share SDK, which is not
 * part of this app. Here every share opens Android's own share chooser (Intent.ACTION_SEND): a
 * local image is sent as the image, everything else as text (title, description and link), and
 * WeChat authorization reports a failure.
 */
class ShareUtil private constructor() {

    companion object {
        /** A web page: url is the link, imageUrl its thumbnail. */
        val TYPE_WEB = 1

        /** An image file at localPath. */
        val TYPE_LOCAL_IMAGE = 2

        /** A QR code of the link in extra, with imageUrl as its logo. */
        val TYPE_QRCODE = 3

        /** An image at the address imageUrl. */
        val TYPE_NETWORK_IMAGE = 4

        private val instance = ShareUtil()

        fun getInstance(): ShareUtil = instance
    }

    /**
     * Shares the content of the given type; the parameters a type does not use may be null. The
     * report the caller filled on ReporterUtils.instance goes out with the share.
     */
    fun shareMain(context: Context, type: Int, title: String?, text: String?, url: String?,
                  imageUrl: String?, localPath: String?, extra: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        val image = if (type == TYPE_LOCAL_IMAGE && localPath != null) File(localPath) else null
        if (image != null && image.exists()) {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uriOf(context, image))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
        }
        val link = when (type) {
            TYPE_QRCODE -> extra
            TYPE_NETWORK_IMAGE -> imageUrl
            else -> url
        }
        if (!title.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
        }
        intent.putExtra(Intent.EXTRA_TEXT, listOf(title, text, link).filter { !it.isNullOrEmpty() }.joinToString("\n"))
        startChooser(context, intent)
        ReporterUtils.report(ReporterUtils.instance)
    }

    /**
     * Shares a counter's mini-program card: its cover image with the title, description and link.
     */
    fun shareToMP(context: Context, title: String?, desc: String?, url: String?, counterId: String?,
                  userId: String?, bitmap: Bitmap) {
        FileUtils.createDir(FilesPath.PHOTO_DIR)
        val file = File(FilesPath.PHOTO_DIR, "mp_${counterId}_$userId.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shareMain(context, TYPE_LOCAL_IMAGE, title, desc, url, null, file.absolutePath, null)
    }

    /**
     * Opens the address in the browser or the app that handles it.
     */
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * WeChat sign-in belongs to the host's share SDK; without it the authorization fails.
     */
    fun weiXinAuthorize(activity: Activity?, callBack: AuthCallBack) {
        callBack.onError(null, UnsupportedOperationException("微信授权不可用"))
    }

    private fun uriOf(context: Context, file: File): Uri =
            if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            else Uri.fromFile(file)

    private fun startChooser(context: Context, intent: Intent) {
        val chooser = Intent.createChooser(intent, "分享到")
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }

    /**
     * The options of the share dialog; a screen overrides the ones it offers.
     */
    abstract class ShareListenerAdapter {
        open fun shareLink(context: Context?, title: String?, text: String?, link: String?, imageUrl: String?) {}

        open fun shareQrCode(context: Context?, title: String?, text: String?, imageUrl: String?, link: String?) {}

        open fun sharePoster(context: Context?, title: String?, link: String?) {}

        open fun shareShortLink(context: Context?, link: String?) {}

        open fun genQrCodeBySecondLevel(shareMode: String?, url: String?, encryptedUrl: String?, title: String?, originalUrl: String?) {}
    }

    /**
     * The outcome of a third-party authorization.
     */
    interface AuthCallBack {
        fun onSuccess(platform: Platform?, name: String?, icon: String?, token: String?, openId: String?)

        fun onError(platform: Platform?, throwable: Throwable?)

        fun onCancel(platform: Platform?)
    }
}
