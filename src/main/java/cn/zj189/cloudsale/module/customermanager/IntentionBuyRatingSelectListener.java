/*
 * Applies a buy-rating choice from a list dialog to the intention-customer fragment: it stores the
 * rating, updates the filter label and its colour, then reloads the list.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.R;
import android.view.View;

import cn.zj189.cloudsale.api.customer.CustomerParams;

import com.afollestad.materialdialogs.MaterialDialog;

class IntentionBuyRatingSelectListener implements MaterialDialog.ListCallback {
    final IntentionCustomerFragment fragment;

    IntentionBuyRatingSelectListener(IntentionCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Any rating pick dims the all-filter label, since a specific filter is now in use.
        fragment.allFilterView.setTextColor(fragment.unselectedColor);
        // The list position is used as the CustomerBuyRating ordinal, so dialog items must follow
        // the enum's declaration order.
        fragment.buyRating = CustomerParams.CustomerBuyRating.values()[position];
        if (fragment.buyRating == CustomerParams.CustomerBuyRating.NONE) {
            fragment.buyRatingFilterView.setText(R.string.customer_buy_rating);
            fragment.buyRatingFilterView.setTextColor(fragment.unselectedColor);
        } else {
            fragment.buyRatingFilterView.setText(fragment.buyRating.getDesc());
            fragment.buyRatingFilterView.setTextColor(fragment.selectedColor);
        }
        fragment.loadList();
    }

}
