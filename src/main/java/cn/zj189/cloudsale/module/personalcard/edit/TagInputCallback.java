/*
 * Adds the text typed in the tag dialog to the tag adapter's data and refreshes the list.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class TagInputCallback implements MaterialDialog.InputCallback {
  final TagAddClickListener owner;

  TagInputCallback(TagAddClickListener owner) {
    this.owner = owner;
  }

  @Override public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
    // Insert before the trailing "add" item
    int index = owner.fragment.tagAdapter.getData().size() - 1;
    // Example: with data [a, b, add] the index is 2, giving [a, b, new, add].
    owner.fragment.tagAdapter.getData().add(index, input.toString());
    owner.fragment.tagAdapter.notifyDataSetChanged();
  }
}
