/*
 * Stores the school name picked in the dialog on RelatedSchoolActivity and shows it as the search
 * button's text; only the text is used, not the position.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SchoolNameSelectCallback implements MaterialDialog.ListCallback {
    final SchoolListObserver owner;

    SchoolNameSelectCallback(SchoolListObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        owner.activity.schoolName = text.toString();
        owner.activity.getSearchButton().setText(text);
    }
}
