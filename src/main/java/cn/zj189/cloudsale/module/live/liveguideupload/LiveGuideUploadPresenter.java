/*
 * Operations the fragment asks of its presenter: upload one cropped photo, and save the whole form
 * for a template.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.base.BasePresenter;

import java.io.File;
import java.util.List;

public interface LiveGuideUploadPresenter extends BasePresenter {

    void uploadImage(File file);

    void upload2(int templateId, String address, String content, List<String> images);
}
