/*
 * Shows photo paths in a grid. The last item is drawn as the add-photo button, and every other
 * item gets a delete button that reports its position to a listener.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.ImageLoader;

public class PartnerUploadAdapter extends CommonAdapter<String> {
    OnDeleteListener deleteListener;

    @Override
    protected int getItemLayout() {
        return R.layout.item_upload_file;
    }

    @Override
    protected void convert(BaseViewHolder holder, String file, int position) {
        ImageView flIv = holder.getView(R.id.ufi_fl_img);
        ImageView delBtn = holder.getView(R.id.ufi_del_btn);
        int lastPosition = mData.size() - 1;
        // the last item is the "add photo" button
        if (position == lastPosition) {
            ImageLoader.loadNoFormat(mContext, R.drawable.ic_add_photo_btn, flIv);
            // The add button hides once five photos come before it. With five photos plus the
            // placeholder the last position is 5, so the button is gone; with four photos it sits
            // at position 4 and stays visible.
            flIv.setVisibility(position >= 5 ? View.GONE : View.VISIBLE);
            delBtn.setVisibility(View.GONE);
        } else {
            ImageLoader.loadOverride(mContext,
                    file,
                    flIv,
                    mContext.getResources().getDimensionPixelSize(R.dimen.photo_sec_indicator_width),
                    mContext.getResources().getDimensionPixelSize(R.dimen.photo_sec_indicator_width));
            delBtn.setVisibility(View.VISIBLE);
        }
        // The listener reads the holder's adapter position at click time, so the position stays
        // correct after earlier rows are removed.
        delBtn.setOnClickListener(new PhotoDeleteButtonListener(this, holder));
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void removeItem(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }
}
