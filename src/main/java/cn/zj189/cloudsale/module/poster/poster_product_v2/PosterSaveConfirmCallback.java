/*
 * Once the Next step fires, asks the user to confirm saving the poster to the album. Only the
 * positive button has a handler.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.HealthCodeUtils;

import com.afollestad.materialdialogs.MaterialDialog;

class PosterSaveConfirmCallback implements HealthCodeUtils.Next {

    final PosterProductFragment fragment;

    PosterSaveConfirmCallback(PosterProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        new MaterialDialog.Builder(fragment.activity)
                .title("保存到相册")
                .content("是否保存海报进相册？")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new PosterSaveClickListener(this))
                .build()
                .show();
    }
}
