/*
 * Lists image thumbnails for choosing a poster picture. A delete button shows only on the first
 * visibleCount items, and each button gets a click listener bound to its holder and path.
 */
package cn.zj189.cloudsale.module.poster;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

/**
 * 海报选择Adapter
 */
public class PosterChooseAdapter extends CommonAdapter<String> {

    public interface OnDeleteListener {
        void onDelete(int position, String path);
    }

    /**
     * Compared against each item's index; the activity starts it at the crop record count.
     */
    private int visibleCount;// 显示删除按钮的条目数

    OnDeleteListener deleteListener;

    public PosterChooseAdapter(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * visibleCount is not changed here; setVisibleCount updates it separately.
     */
    public void removeItem(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_poster_choose_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, String imagePath, int index) {
        holder.setImageUrl(R.id.thumbnail, imagePath);
        // Set on every bind because rows are recycled; with visibleCount 2, for example, index 2
        // hides the button.
        holder.getView(R.id.btnDelete).setVisibility(index < visibleCount ? View.VISIBLE : View.GONE);
        holder.getView(R.id.btnDelete)
                .setOnClickListener(new ChooseItemClickListener(this, holder, imagePath));
    }
}
