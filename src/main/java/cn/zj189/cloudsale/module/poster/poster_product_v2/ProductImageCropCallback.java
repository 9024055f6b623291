/*
 * Puts a cropped image on the current poster page. A personal card page shows it directly. Other
 * pages add it to the activity's image list, select it and refresh the list.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class ProductImageCropCallback implements PhotoUtils.CropCallback {
    final PosterProductActivity activity;

    ProductImageCropCallback(PosterProductActivity a) {
        this.activity = a;
    }

    @Override
    public void callback(File imageFile) {
        String imagePath = imageFile.getAbsolutePath();
        String realPath = imagePath;
        activity.productImagePath = realPath;
        if (activity.getCurrentFragment().isPersonalCard()) {
            activity.getCurrentFragment().setPosterImage(activity.productImagePath);
        } else {
            activity.imagePaths.add(activity.productImagePath);
            // The new image is always last, so its index is size - 1; a third image gets index 2.
            activity.selectedIndex = activity.imagePaths.size() - 1;
            activity.imageAdapter.notifyDataSetChanged();
            activity.selectImage(activity.selectedIndex);
        }
    }
}
