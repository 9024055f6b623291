/*
 * Opens a text input dialog for a new tag when the trailing add item of the tag list is clicked.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

class TagAddClickListener implements CommonAdapter.OnItemClickListener {
  final PersonalCardEditFragment fragment;

  TagAddClickListener(PersonalCardEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // Counting the add item, the list stops accepting tags once it holds nine entries; clicks on
    // other positions do nothing. Input must be 1 to 10 characters.
    if (position == fragment.tagAdapter.getItemCount() - 1
        && fragment.tagAdapter.getData().size() < 9) {
      new MaterialDialog.Builder(fragment.activity).input("请输入标签", "", false,
          new TagInputCallback(this))
          .inputRange(1, 10)
          .show();
    }
  }
}
