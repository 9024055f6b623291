/*
 * Operations the live-creation fragment calls on its presenter: cover upload and room creation.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import cn.zj189.cloudsale.base.BasePresenter;

import java.io.File;

public interface LiveCreatePresenter extends BasePresenter {
    void uploadImage(File file);

    void createRoom2(String imagePath, String title, String endTime);
}
