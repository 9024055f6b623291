/*
 * Binds each bonus entry into a list row: description, source user, a source id prefixed by a
 * label chosen from the entry's numeric type, the creation date and the amount with a currency
 * sign.
 */
package cn.zj189.cloudsale.module.bonus;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BonusModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyBonusAdapter extends CommonAdapter<BonusModel.BonusesBean> {
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override // cn.zj189.cloudsale.base.CommonAdapter
    protected int getItemLayout() {
        return R.layout.listitem_my_bonus;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BonusModel.BonusesBean bonusesBean, int position) {
        String prefix;
        baseViewHolder.setText(R.id.bonus_name, "奖金描述：" + bonusesBean.getName());
        baseViewHolder.setText(R.id.bonus_detail, "奖金来源：" + bonusesBean.getFromUserName());
        // Type 0 gets the phone-number label and type 1 the order-number label; any other value
        // also maps to ORDER through parse, so it gets the order label too.
        switch (Type.parse(bonusesBean.getType())) {
            case PARTNER:
                prefix = "手机号：";
                break;
            case ORDER:
                prefix = "订单号：";
                break;
            default:
                prefix = "";
                break;
        }
        baseViewHolder.setText(R.id.bonus_order_id, prefix + bonusesBean.getSourceId());
        baseViewHolder.setText(R.id.bonus_date, formatDate(bonusesBean.getCreateAt()));
        baseViewHolder.setText(R.id.bonus_money, "\uffe5" + bonusesBean.getMoney());
    }

    /**
     * The timestamp is treated as epoch milliseconds and formatted as yyyy-MM-dd in the default
     * locale and time zone.
     */
    private String formatDate(long time) {
        return this.simpleDateFormat.format(Long.valueOf(time));
    }

    enum Type {
        PARTNER(0),
        ORDER(1);
        
        int type;

        private Type(int type) {
            this.type = type;
        }

        /**
         * Linear search over the two constants; an unknown code such as 7 falls back to ORDER
         * rather than returning null.
         */
        static Type parse(int type) {
            for (Type value : values()) {
                if (value.type == type) {
                    return value;
                }
            }
            return ORDER;
        }
    }
}
