/*
 * Binds PhoneModel entries to rows that show a card label and the entry's phone number, labelling
 * the row at position 0 as 主卡 and every later row as a numbered 副卡.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.PhoneModel;

public class ConfirmPaymentNumberAdapter extends CommonAdapter<PhoneModel> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_confirm_payment_number;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneModel entry, int position) {
        TextView tv_product_card = holder.getView(R.id.tv_card);
        TextView tv_product_number = holder.getView(R.id.tv_number);
        if (position == 0) {
            tv_product_card.setText("主卡：");
        } else {
            // The number is the raw position, so position 1 reads 副卡1 and position 3 reads 副卡3;
            // numbering starts at 1 because position 0 took the 主卡 label.
            tv_product_card.setText("副卡" + position + "：");
        }
        tv_product_number.setText(entry.getPhone());
    }

}
