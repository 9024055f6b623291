package cn.zj189.cloudsale.constant;

import android.content.Context;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.network.ServerRequest;
import cn.zj189.cloudsale.util.UserUtils;

import java.io.File;
import java.net.URLEncoder;

/**
 * 文件存储路径
 * <p>
 * Every directory lies under the app's own external files directory (the internal files directory
 * when no external storage is mounted) and ends with "/", so a file name can be appended directly.
 * The values are read once, when the class is first used, which is after the application starts.
 */
public class FilesPath {

    private static final String ROOT = getRoot();

    /**
     * 拍照、裁剪、海报等图片
     */
    public static final String PHOTO_DIR = ROOT + "photo/";

    /**
     * 用户相关的图片（头像、名片、二维码）
     */
    public static final String USER_DIR = ROOT + "user/";

    /**
     * 下载的文件（音视频、录音）
     */
    public static final String FILE_DIR = ROOT + "file/";

    /**
     * 图片临时文件
     */
    public static final String GLIDE_TEMP_DIR = ROOT + "glide/";

    /**
     * 下载的安装包
     */
    public static final String APK_PATH = ROOT + "apk/cloudsale.apk";

    private static String getRoot() {
        Context context = SKApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 公司小程序首页的小程序码地址（由服务端按路径生成图片）
     */
    public static String getMpQrcodeRootpath() {
        String path = String.format("/pages/index/index?companyId=%s&salesId=%s&N=true",
                UserUtils.getCompanyId(), UserUtils.getUserId());
        return ServerRequest.getDomain() + ServerRequest.VERSION + "/weixin/app/qrcode/create?path=" + URLEncoder.encode(path);
    }

    /**
     * 应用宝中本应用的下载页
     */
    public static String getYingYongBaoUrl() {
        return "https://a.app.qq.com/o/simple.jsp?pkgname=" + SKApplication.getContext().getPackageName();
    }
}
