/*
 * Extends BasePresenter with two callbacks: receive a list of image paths, and clear the images
 * shown.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.base.BasePresenter;

import java.util.List;

public interface PersonalCardImageView extends BasePresenter {

    void setImagePaths(List<String> result);

    void clearImages();
}
