/*
 * Binds a list of tag strings to flex items, one TextView per tag, and lets each tag grow to fill
 * its row.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.support.v4.R;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;

public class TagShowAdapter extends CommonAdapter<String> {

    @Override
    protected int getItemLayout() {
        // The layout comes from the app's own R, written out in full, because the imported R is
        // the support library's.
        return cn.zj189.cloudsale.R.layout.item_tag_flex;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        // R.id.text here resolves through the imported android.support.v4.R.
        TextView tv = holder.getView(R.id.text);
        tv.setText(item);
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        // setFlexGrow(1f) is called only when the params belong to a FlexboxLayoutManager.
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) lp;
            // A grow factor of 1 lets each tag take an equal share of the space left in its flex
            // line.
            flexboxLp.setFlexGrow(1f);
        }
    }
}
