/*
 * Binds each order photo to an image view and a caption in item_admin_priview_image rows; the
 * fragment fills it through setPhotos, and the listeners read its data back.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;

public class PhotoAdapter extends CommonAdapter<AdminOrderPhotoModel> {

    @Override
    protected void convert(BaseViewHolder holder, AdminOrderPhotoModel item, int position) {
        // A blank URL leaves the image view untouched.
        if (!TextUtils.isEmpty(item.getUrl())) {
            holder.setImageUrl(R.id.iv_photo, item.getUrl());
        }

        holder.setText(R.id.tv_photoName, item.getName());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_admin_priview_image;
    }

}
