package cn.zj189.cloudsale.module.ordermanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Test helper: a list row of the order screens, as a user sees it on a phone-size screen. */
public final class OrderRows {

    private OrderRows() {
    }

    /** The item view at position, after laying the list out at phone size. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
