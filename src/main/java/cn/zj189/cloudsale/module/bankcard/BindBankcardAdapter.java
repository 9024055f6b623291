/*
 * Binds each saved bank card to a card-styled row. The row shows the bank name, the card type, a
 * masked and grouped number, and a background color picked from the bank; the unbind icon is wired
 * to the item click listener.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.support.v7.widget.CardView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BankcardModel;
import cn.zj189.cloudsale.util.BankCardUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

public class BindBankcardAdapter extends CommonAdapter<BankcardModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_bind_bankcard;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankcardModel item, int position) {
        holder.setText(R.id.text_bankcard_bankname, item.getBankName());
        String maskCard = item.getAccount();
        // Type and bank name are looked up from the stored account; the bank name shown as text
        // comes from the model's own field instead.
        String bankcardType = BankCardUtils.getBankcardType(maskCard);
        String bankName = BankCardUtils.getBankName(maskCard);
        if (bankcardType != null) {
            try {
                // Keeps the part after the middle dot. When the type has no dot, index 1 is out of
                // bounds and the row falls back to the savings-card text. A null type is shown as
                // is.
                bankcardType = bankcardType.split("·")[1];
            } catch (Exception e) {
                LogUtils.e("Exception:%s", e);
                bankcardType = "储蓄卡";
            }
        }
        holder.setText(R.id.text_bankcard_type, bankcardType);
        String maskedCard = BankCardUtils.formatBankCard(BankCardUtils.maskBankCard(maskCard));
        // Adds an extra space on each side of the asterisk run. For a masked text of 1234 ****
        // 5678, indexOf is 5 and lastIndexOf plus one is 9, so the parts are "1234 ", "****" and "
        // 5678", giving 1234  ****  5678.
        int indexOf = maskedCard.indexOf("*");
        int lastIndexOf = maskedCard.lastIndexOf("*") + 1;
        String tempCard = maskedCard.substring(0, indexOf) + " " +
                maskedCard.substring(indexOf, lastIndexOf) +
                " " + maskedCard.substring(lastIndexOf, maskedCard.length());
        holder.setText(R.id.text_bankcard_number, tempCard);
        ((CardView) holder.itemView).setCardBackgroundColor(UIHelper.getColor(BankCardUtils.BankName.parse(bankName).getColor()));
        // The listener captures this row's position, and the fragment maps that index back through
        // its own list.
        holder.setOnClickListener(R.id.iv_bankcard_unbind, new BankcardItemClickListener(this, position));
    }

}
