/*
 * Binds each sample image string to a row that shows a tappable preview, an upload button and a
 * slot for the user's uploaded image. Uploaded URLs are stored by row position in a map, and a row
 * with no entry shows a placeholder instead. Upload taps are passed on through an optional
 * listener, and getImagePaths returns the stored URLs for saving.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.R;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveGuideUploadAdapter extends CommonAdapter<String> {

    /**
     * Maps each row position to its uploaded image URL; a second upload for the same row replaces
     * the first.
     */
    private HashMap<Integer, String> imagePaths = new HashMap<>();

    protected OnUploadListener uploadListener;

    public void setOnUploadListener(OnUploadListener listener) {
        this.uploadListener = listener;
    }


    public void setImagePath(int position, String path) {
        imagePaths.put(position, path);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_live_guide_upload;
    }

    @Override
    protected void convert(BaseViewHolder holder, String path, int position) {

        holder.setImageUrl(R.id.guide_upload_preview, path);
        holder.getView(R.id.guide_upload_preview).setOnClickListener(new ImagePreviewClickListener(this, holder));

        ImageView imageView = holder.getView(R.id.guide_upload_image);

        if (imagePaths.get(position) == null) {
            imageView.setVisibility(View.GONE);
            holder.getView(R.id.guide_upload_placeholder).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.guide_upload_placeholder).setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadNoFormat(mContext, imagePaths.get(position), imageView);
        }
        holder.getView(R.id.guide_upload_button).setOnClickListener(new UploadClickListener(this, holder));
    }


    public interface OnUploadListener {
        void onUploadClick(View v, int position);
    }


    public List<String> getImagePaths() {

        List<String> images = new ArrayList<>();
        // Reads keys 0 through size-1 in order, so the list follows row order; submit checks its
        // length against the number of sample images.
        for (int i = 0; i < imagePaths.size(); i++) {
            images.add(imagePaths.get(i));
        }
        return images;
    }
}
