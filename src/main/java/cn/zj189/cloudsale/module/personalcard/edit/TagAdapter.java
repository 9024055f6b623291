/*
 * Shows card tags as flexbox items with delete buttons, treating the last item as the add entry.
 * Deletes are reported through OnDeleteListener, and removeItem drops the item and redraws the
 * list.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;

public class TagAdapter extends CommonAdapter<String>{
    OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Removes by adapter position, then redraws the whole list rather than a single row.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_tag;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView v = holder.getView(R.id.text);
        View e = holder.getView(R.id.delete);
        // Items from position 8 on are hidden. With nine tags plus the add entry, positions 8 and
        // 9 both vanish, the add entry included.
        if (position >= 8) {
            v.setVisibility(View.GONE);
            e.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            e.setVisibility(View.VISIBLE);
            v.setText(item);
            // The last item is the add entry: it gets the add drawable, blue text and no delete
            // button.
            boolean isPlus = position == getItemCount() - 1;
            v.setBackgroundResource(isPlus ? R.drawable.layer_tag_add : R.drawable.layer_tag);
            v.setTextColor(isPlus ? Color.parseColor("#61BAFE") : Color.WHITE);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams){
                FlexboxLayoutManager.LayoutParams p = (FlexboxLayoutManager.LayoutParams) layoutParams;
                // A grow of 1 lets the tags stretch to share each flex row's spare width.
                p.setFlexGrow(1.0F);
            }
            e.setVisibility(isPlus ? View.GONE : View.VISIBLE);
            // A new listener is bound on each bind, carrying this holder.
            e.setOnClickListener(new TagClickListener(this, holder));
        }
    }
}
