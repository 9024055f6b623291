/*
 * Routes an image parameter's source choice to the fragment: index 0 asks for camera permission,
 * index 1 asks for album permission, and any other value does nothing.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.module.huabei.ConfirmParamsAdapter;

class ImagePickHandler implements ConfirmParamsAdapter.OnSelectImageListener {

    @Override
    public void onSelectImage(int position, ParamModel paramModel, int index) {

        // Set before the permission request because the photo path and the later setParamValue
        // both use paramIndex to find the row.
        fragment.paramIndex = position;
        switch (index) {
            case 0:
                fragment.requestCameraPermission();
                break;
            case 1:
                fragment.requestAlbumPermission();
                break;
            default:
        }
    }

    final TaskAddFragment fragment;

    ImagePickHandler(TaskAddFragment fragment) {
        this.fragment = fragment;
    }
}
