/*
 * Handles a choice in the modify dialog that AdminOrderDetailFragment builds for btn_modify. The
 * list position picks which edit screen to open and what current data to send it. Each screen is
 * started for a result through the fragment's activity with its own request code: 11 for receipt,
 * 12 for invoice, 1013 for identity photos or details, and 10 for bank card. The fragment's
 * onActivityResult later hands the returned values to the presenter. The callback reads shared
 * state straight from the fragment: its text views, presenter, photo adapter and loaded order
 * detail.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.module.invoice.InvoiceActivity;
import cn.zj189.cloudsale.module.networkregister.NetworkBankActivity;
import cn.zj189.cloudsale.module.networkregister.NetworkRegisterActivity;
import cn.zj189.cloudsale.module.receiptinformation.ReceiptInformationActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class ActionListCallback implements MaterialDialog.ListCallback {

    final AdminOrderDetailFragment fragment;

    ActionListCallback(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
        // Positions follow the order of the actions list in the fragment's onClick. Positions 0
        // and 1 are always offered, and 2 to 4 only when canEditIdentity returned true, so
        // reordering that list means reordering these cases.
        switch (position) {
            case 0:
                Intent intent1 = new Intent(this.fragment.activity, ReceiptInformationActivity.class);
                // The text views hold a label before a full-width colon, so extractValue keeps
                // only the part after it for the edit screen.
                intent1.putExtra("KEY_RECEIPT_NAME", fragment.extractValue(fragment.getReceiptNameView().getText().toString()));
                intent1.putExtra("KEY_RECEIPT_PHONE", fragment.extractValue(fragment.getReceiptPhoneView().getText().toString()));
                intent1.putExtra("KEY_RECEIPT_ADDRESS", fragment.extractValue(fragment.getReceiptAddressView().getText().toString()));
                this.fragment.activity.startActivityForResult(intent1, 11);
                break;
            case 1:
                Intent intent = new Intent(this.fragment.activity, InvoiceActivity.class);
                intent.putExtra("KEY_INVOICE_TYPE", this.fragment.presenter.getInvoiceType());
                intent.putExtra("KEY_INVOICE_TITLE", this.fragment.presenter.getInvoiceTitle());
                this.fragment.activity.startActivityForResult(intent, 12);
                break;
            case 2:
                List<String> paths = new ArrayList<>();
                List<AdminOrderPhotoModel> photos = this.fragment.photoAdapter.getData();

                // The first three URLs are passed only when at least three photos are loaded; with
                // fewer, the list stays empty and the extra is the JSON text "[]".
                if (photos != null && photos.size() >= 3) {
                    paths.add(photos.get(0).getUrl());
                    paths.add(photos.get(1).getUrl());
                    paths.add(photos.get(2).getUrl());
                }

                Intent photoIntent = new Intent(this.fragment.activity, NetworkRegisterActivity.class);
                photoIntent.putExtra("KEY_ISNEED_PHOTO", true);
                photoIntent.putExtra("KEY_PATH", JSON.toJSONString(paths)
                );
                // Shares request code 1013 with case 3; onActivityResult tells the two apart by
                // whether any photo path came back.
                this.fragment.activity.startActivityForResult(photoIntent, 1013);
                break;

            case 3:
                Intent modifyIntent = new Intent(this.fragment.activity, NetworkRegisterActivity.class);
                modifyIntent.putExtra("KEY_ISNEED_IDINFO", true);
                // Reads the loaded order detail, so setOrderDetail must have run before this item
                // is chosen.
                modifyIntent.putExtra("KEY_REGISTER_NAME", fragment.orderDetail.getExtraInfo().getBuyerRealName());
                modifyIntent.putExtra("KEY_REGISTER_ID_CARD", fragment.orderDetail.getExtraInfo().getIdCard());
                this.fragment.activity.startActivityForResult(modifyIntent, 1013);
                break;
            case 4:
                List<String> bankPath = new ArrayList<>();
                List<AdminOrderPhotoModel> imgs = this.fragment.photoAdapter.getData();

                if (imgs != null && imgs.size() >= 1) {
                    for (AdminOrderPhotoModel photo : imgs) {
                        // only photos with id 3 or 4 are passed on to the bank card screen
                        if(3 == photo.getId() ||
                                4 == photo.getId()){
                            bankPath.add(photo.getUrl());
                        }
                    }
                }

                Intent bankIntent = new Intent(this.fragment.activity, NetworkBankActivity.class);
                bankIntent.putExtra("KEY_PATH", JSON.toJSONString(bankPath)
                );
                this.fragment.activity.startActivityForResult(bankIntent, 10);
                break;

        }
    }
}
