/*
 * Actions the task-add fragment asks of its presenter: loading form parameters, uploading one
 * image and submitting the form.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import java.io.File;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskAddPresenter extends BasePresenter {
    public void uploadImage(File imageFile);

    public void submit();

    public void getParams();
}
