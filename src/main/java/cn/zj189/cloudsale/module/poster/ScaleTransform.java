/*
 * Page transformer that shrinks and tilts the side pages: the centered page is full size, and a
 * page scales toward 0.7 and rotates up to 10 degrees about Y as it moves one page away.
 */
package cn.zj189.cloudsale.module.poster;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩放效果
 */

public class ScaleTransform implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotY(view.getHeight() / 2);
        // A page more than one page away keeps the end state: scale 0.7, rotated 10°, with the
        // pivot on the edge that faces the center.
        if (position < -1){
            view.setRotationY(10);
            view.setPivotX(view.getWidth());
            view.setScaleX(0.7f);
            view.setScaleY(0.7f);
        } else if (position <= 1) {
            view.setRotationY(-position * 10);
            if (position < 0) {
                view.setPivotX(view.getWidth() * (0.5f + 0.5f * -position));
                view.setPivotX(view.getWidth());
                // Scale grows linearly as the page nears the center: at −0.5 it is 0.7 + 0.3 × 0.5
                // = 0.85.
                float scaleFactor = 0.7f + 0.3f * (position + 1);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else {
                view.setPivotX(view.getWidth() * 0.5f * (1 - position));
                view.setPivotX(0);
                float scaleFactor = 0.7f + 0.3f * (1 - position);
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            }
        } else {
            view.setRotationY(-10);
            view.setPivotX(0);
            view.setScaleX(0.7f);
            view.setScaleY(0.7f);
        }
    }
}
