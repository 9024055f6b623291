/*
 * Records in selectedIndex which grid item's delete button was pressed, then asks the user to
 * confirm the deletion.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

class PhotoDeleteListener implements PartnerUploadAdapter.OnDeleteListener {
    final PartnerUploadFragment fragment;

    PhotoDeleteListener(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(int position) {
        fragment.selectedIndex = position;
        fragment.showDeleteConfirm();
    }
}
