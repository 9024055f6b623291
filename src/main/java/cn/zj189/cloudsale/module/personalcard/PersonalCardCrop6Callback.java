/*
 * Shows a freshly cropped image file in the card fragment's image view, first resizing the view's
 * height from its width before loading the file by path.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.view.ViewGroup;

import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class PersonalCardCrop6Callback implements PhotoUtils.CropCallback{
    final PersonalCardFragment6 fragment;

    PersonalCardCrop6Callback(PersonalCardFragment6 fragment){
        this.fragment = fragment;
    }

    @Override
    public void callback(File file){
        ViewGroup.LayoutParams layoutParams = this.fragment.getCardImageView().getLayoutParams();
        // Height follows an 806:706 ratio to width, so 706 px wide gives 806 px and 353 gives 403;
        // integer division drops any remainder.
        layoutParams.height = (layoutParams.width * 806) / 706;
        ImageLoader.loadNoFormat(this.fragment.activity, file.getAbsolutePath(), this.fragment.getCardImageView());
    }
}
