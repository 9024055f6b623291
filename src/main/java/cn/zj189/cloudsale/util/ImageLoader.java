/*
 * Loads images into views and bitmap targets through Glide using shared request options. String
 * paths are first rewritten by getString, which maps some hosts and upgrades plain domain URLs to
 * https. For the formatting variants it also appends resize and webp parameters. Other sources,
 * such as resource ids, pass through unchanged. Each load variant that adds a transform or size
 * copies OPTIONS into a new RequestOptions first, so the shared instance is not modified.
 */
package cn.zj189.cloudsale.util;

import cn.zj189.cloudsale.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

/**
 * 图片加载工具
 *
 */
public class ImageLoader {

    /**
     * RESOURCE stores the decoded, transformed result on disk rather than the source data.
     */
    public static final DiskCacheStrategy CACHE_STRATEGY = DiskCacheStrategy.RESOURCE;

    /**
     * The app version code is the cache signature, so cached images are keyed per version and a
     * new version fetches them again.
     */
    private static final int VERSION = UIHelper.getAppCode();
    private static final RequestOptions OPTIONS = new RequestOptions()
            .signature(new ObjectKey(VERSION))
            .diskCacheStrategy(CACHE_STRATEGY)
            .placeholder(R.drawable.img_placeholder)
            .priority(Priority.HIGH);
    /**
     * Skips both the memory and disk caches, and sets no version signature.
     */
    private static final RequestOptions OPTIONS_NOCACHE = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .placeholder(R.drawable.img_placeholder)
            .priority(Priority.HIGH);

    /**
     * 获取图片的Bitmap，不使用缓存
     *
     * @param context 上下文
     * @param imgUrl  URL
     * @param future  回调
     */
    public static void getBitmap(Context context, Object imgUrl, SimpleTarget<Bitmap> future) {
        // Bypasses getString, so the path is loaded exactly as given, and the bitmap goes to the
        // target with no caching.
        Glide.with(context)
                .asBitmap()
                .apply(OPTIONS_NOCACHE)
                .load(imgUrl)
                .into(future);
    }

    /**
     * 优化图片链接
     *
     * @param url 图片链接
     * @return 优化好的URL
     */
    private static String getString(String url, boolean complete) {
        // Only strings containing "http", in any letter case, are rewritten. Null, empty and other
        // strings are returned unchanged.
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("http")) {

            url = url.replace("172.20.7.244:20080", "sales-portal.example/cloudsale/mobile/fdfs");
            url = url.replace("192.168.1.62", "192.168.1.62:80");
            String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
            String regex2 = "(http(s)?:\\/\\/)?([\\w-]+\\.)+[\\w-]+(\\/[\\w- ./?%&=]*)?";
            boolean ip = url.matches(".*" + regex + ".*");
            boolean domain = url.matches(regex2);
            if (!ip && domain) {
                url = url.replace("http:", "https:");
            }

            // Adds the resize query with '&' or '?', depending on whether a query already exists.
            // The example above then ends in a.png?w=800&h=800&q=70&format=webp.
            if (complete && (url.contains("vendor.example") || url.contains("aliyuncs.com"))) {
                url = url + (url.contains("?") ? "&" : "?") + "w=800&h=800&q=70&format=webp";
            }
        }
        return url;
    }

    /**
     * 加载原图
     *
     * @param iv        载体
     * @param imagePath 地址
     */
    public static void load(Context context, Object imagePath, ImageView iv) {
        if (imagePath instanceof String) {
            // complete is true here, so matching hosts get the resized webp form.
            imagePath = getString((String) imagePath, true);
        }
        iv = new WeakReference<>(iv).get();
        Glide.with(context).load(imagePath).apply(OPTIONS).into(iv);
    }

    /**
     * 加载居中裁剪图片
     *
     * @param iv        载体
     * @param imagePath 地址
     */
    public static void loadCenterCrop(Context context, Object imagePath, ImageView iv) {
        if (imagePath instanceof String) {
            imagePath = getString((String) imagePath, true);
        }
        iv = new WeakReference<>(iv).get();
        // centerCrop is added to a copy of OPTIONS, keeping the version signature and placeholder.
        RequestOptions requestOptions = new RequestOptions()
                .apply(OPTIONS)
                .centerCrop();
        Glide.with(context).load(imagePath).apply(requestOptions).into(iv);
    }

    /**
     * 加载圆形图片
     *
     * @param iv        载体
     * @param imagePath 地址
     */
    public static void loadCircle(Context context, Object imagePath, ImageView iv) {
        if (imagePath instanceof String) {
            imagePath = getString((String) imagePath, true);
        }
        iv = new WeakReference<>(iv).get();
        // circleCrop is added to a copy of OPTIONS, keeping the version signature and placeholder.
        RequestOptions requestOptions = new RequestOptions()
                .apply(OPTIONS)
                .circleCrop();
        Glide.with(context).load(imagePath).apply(requestOptions).into(iv);
    }

    /**
     * 不缓存
     *
     * @param iv        载体
     * @param imagePath 地址
     */
    public static void loadNoCache(Context context, Object imagePath, ImageView iv) {
        if (imagePath instanceof String) {
            imagePath = getString((String) imagePath, true);
        }
        iv = new WeakReference<>(iv).get();
        // Loading without the cache also skips the version signature, because OPTIONS_NOCACHE has
        // none.
        Glide.with(context).load(imagePath).apply(OPTIONS_NOCACHE).into(iv);
    }

    /**
     * 没有格式化
     *
     * @param iv        载体
     * @param imagePath 地址
     */
    public static void loadNoFormat(Context context, Object imagePath, ImageView iv) {
        if (imagePath instanceof String) {
            // With complete false, host mapping and the https upgrade still apply, but no resize
            // parameters are added.
            imagePath = getString((String) imagePath, false);
        }
        iv = new WeakReference<>(iv).get();
        Glide.with(context).load(imagePath).apply(OPTIONS).into(iv);
    }

    /**
     * 按指定尺寸加载图片
     *
     * @param iv        载体
     * @param imagePath 地址
     */
    public static void loadOverride(Context context, Object imagePath, ImageView iv, int width, int height) {
        if (imagePath instanceof String) {
            imagePath = getString((String) imagePath, true);
        }
        iv = new WeakReference<>(iv).get();
        // width and height are passed to override, which sets the size the image is loaded at.
        RequestOptions requestOptions = new RequestOptions()
                .apply(OPTIONS)
                .override(width, height);
        Glide.with(context).load(imagePath).apply(requestOptions).into(iv);
    }

    /**
     * 按指定尺寸加载图片，没有格式化
     *
     * @param iv        载体
     * @param imagePath 地址
     */
    public static void loadOverrideNoFormat(Context context, Object imagePath, ImageView iv, int width, int height) {
        if (imagePath instanceof String) {
            imagePath = getString((String) imagePath, false);
        }
        iv = new WeakReference<>(iv).get();
        RequestOptions requestOptions = new RequestOptions()
                .apply(OPTIONS)
                .override(width, height);
        Glide.with(context).load(imagePath).apply(requestOptions).into(iv);
    }

    /**
     * 加载圆角
     *
     * @param iv        载体
     * @param imagePath 地址
     * @param radius    圆角半径
     */
    public static void loadRoundedCorners(Context context, Object imagePath, ImageView iv, int radius) {
        if (imagePath instanceof String) {
            imagePath = getString((String) imagePath, true);
        }
        iv = new WeakReference<>(iv).get();
        // radius is in pixels and is applied by RoundedCorners on top of the copied shared
        // options.
        RequestOptions requestOptions = new RequestOptions()
                .apply(OPTIONS)
                .transform(new RoundedCorners(radius));
        Glide.with(context).load(imagePath).apply(requestOptions).into(iv);
    }

}
