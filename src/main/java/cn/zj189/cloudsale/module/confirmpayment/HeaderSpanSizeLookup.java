/*
 * Makes the first grid item span two columns and every later item one column; for example,
 * position 0 returns 2 and position 5 returns 1.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final ConfirmPaymentFragment fragment;

    HeaderSpanSizeLookup(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == 0){
            return 2;
        }
        return 1;
    }
}
