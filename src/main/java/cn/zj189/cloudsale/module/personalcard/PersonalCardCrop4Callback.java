/*
 * Shows a freshly cropped image file in the card fragment's image view, loading it by absolute
 * path through ImageLoader.loadNoFormat with the fragment's activity as context.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class PersonalCardCrop4Callback implements PhotoUtils.CropCallback{
    final PersonalCardFragment4 fragment;

    PersonalCardCrop4Callback(PersonalCardFragment4 fragment){
        this.fragment = fragment;
    }

    @Override
    public void callback(File file){
        ImageLoader.loadNoFormat(this.fragment.activity, file.getAbsolutePath(), this.fragment.getCardImageView());
    }
}
