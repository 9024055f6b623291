package cn.zj189.cloudsale.module.largerimage;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * 大图界面
 *
 */
public interface LargerImagePresenter extends BasePresenter {
    /**
     * 分享图片
     *
     * @param path 图片路径，可为网络,也可以为本地
     */
    void shareImage(String path);

    /**
     * 保存图片到本地
     *
     * @param path 图片路径，可为网络,也可以为本地
     */
    void saveImage(String path);
}
