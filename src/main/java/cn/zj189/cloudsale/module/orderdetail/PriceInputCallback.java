/*
 * Dialog input handler for editing an order's total price within an inclusive range fixed at
 * construction. Valid input is rounded to two decimals and sent to the presenter; anything else
 * shows a toast.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class PriceInputCallback implements MaterialDialog.InputCallback {

    private final OrderDetailFragment fragment;
    private final double minPrice;
    private final double maxPrice;

    PriceInputCallback(OrderDetailFragment orderDetailFragment, double minPrice, double maxPrice) {
        fragment = orderDetailFragment;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        try {
            if (Double.parseDouble(input.toString()) >= minPrice && Double.parseDouble(input.toString()) <= maxPrice) {
                // US symbols force a dot as the decimal separator, so the formatted text parses
                // back with parseDouble in any locale; for example, 12.346 formats as "12.35".
                DecimalFormat df = new DecimalFormat("###.00", new DecimalFormatSymbols(Locale.US));
                fragment.presenter.changeTotalPrice(Double.parseDouble(df.format(Double.parseDouble(input.toString()))));
                UIHelper.safeDismissDialog(dialog);
            } else {
                UIHelper.showToast("价格超出可修改范围");
            }
        } catch (Exception e) {
            UIHelper.showToast("请输入正确的数值");
        }
    }
}
