/*
 * Applies an intention-level choice from a list dialog to the fragment: it stores the level,
 * relabels and recolours the level filter, then reloads the list.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.R;
import android.view.View;

import cn.zj189.cloudsale.api.customer.CustomerParams;

import com.afollestad.materialdialogs.MaterialDialog;

class IntentionLevelSelectListener implements MaterialDialog.ListCallback {
    final IntentionCustomerFragment fragment;

    IntentionLevelSelectListener(IntentionCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Any level pick dims the all-filter label.
        fragment.allFilterView.setTextColor(fragment.unselectedColor);

        // The list position doubles as the CustomerLevel ordinal, so dialog items must follow the
        // enum's order; NONE restores the default label and colour.
        fragment.intentionLevel = CustomerParams.CustomerLevel.values()[position];
        if (fragment.intentionLevel == CustomerParams.CustomerLevel.NONE) {
            fragment.levelFilterView.setText(R.string.customer_level);
            fragment.levelFilterView.setTextColor(fragment.unselectedColor);
        } else {
            fragment.levelFilterView.setTextColor(fragment.selectedColor);
            fragment.levelFilterView.setText(fragment.intentionLevel.getDesc());
        }

        fragment.loadList();
    }

}
