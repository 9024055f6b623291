/*
 * Runs a batch name search with the text typed into the dialog and keeps the sort order of the
 * last successful load.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class SearchInputCallback implements MaterialDialog.InputCallback {

    final SortItemClickListener listener;

    SearchInputCallback(SortItemClickListener sortItemClickListener) {
        this.listener=sortItemClickListener;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        // The callback reaches the fragment through the listener's activity field, because it has
        // no reference of its own.
        listener.activity.fragment.search(input.toString(),listener.activity.fragment.getSortOrder());
    }
}
