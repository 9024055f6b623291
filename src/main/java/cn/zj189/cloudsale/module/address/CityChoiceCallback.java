/*
 * Handles a pick in the region dialog. It writes the chosen name into the field for the fragment's
 * current regionLevel and clears every field below it. It then shows or hides the lower rows
 * depending on whether the pick has children. For example, choosing a city empties the area and
 * street fields.
 */
package cn.zj189.cloudsale.module.address;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashMap;

class CityChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    final AddressFragment fragment;
    final LinkedHashMap regions;

    CityChoiceCallback(AddressFragment fragment, LinkedHashMap regions) {
        this.fragment = fragment;
        this.regions = regions;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (fragment.regionLevel) {
            case 0:
                fragment.getProvinceView().setText(text);
                fragment.getCityView().setText("");
                fragment.getAreaView().setText("");
                fragment.getStreetView().setText("");
                break;
            case 1:
                fragment.getCityView().setText(text);
                fragment.getAreaView().setText("");
                fragment.getStreetView().setText("");
                break;
            case 2:
                fragment.getAreaView().setText(text);
                fragment.getStreetView().setText("");
                break;
            case 3:
                fragment.getStreetView().setText(text);
                break;
        }

        // The picked text is always one of the map's keys, since the dialog items came from its
        // key set.
        boolean hasLowerRegion = (Boolean) regions.get(text.toString());
        if (!hasLowerRegion) {
            fragment.hideLowerRegions();
        } else {
            fragment.showLowerRegions();
        }
        return false;
    }
}
