/*
 * Binds each business record to a list row showing order number, customer name, phone, address,
 * creation time and a coloured status label. The label text and colour come from getStatusText. A
 * listener can be stored through setOnShouLiListener.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BusinessCollectionModel;
import cn.zj189.cloudsale.util.UIHelper;

public class BusinessCollectionAdapter extends CommonAdapter<BusinessCollectionModel> {
    private OnShouLiListener listener;

    @Override
    protected int getItemLayout() {
        return R.layout.item_business_collection;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BusinessCollectionModel item, int position) {
        // createAt is taken as seconds. Multiplying by 1000L turns it into milliseconds using long
        // arithmetic, so a value of 1 becomes 1000 before formatting.
        viewHolder.setText( R.id.bc_order_no, item.getOrderNo() )
                .setText( R.id.bc_customer_name, item.getCustomerName() )
                .setText( R.id.bc_customer_phone, item.getCustomerPhone() )
                .setText( R.id.bc_customer_address, item.getAddress() )
                .setText( R.id.bc_time, UIHelper.formatDate( "yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L ) );
        TextView statusView = viewHolder.getView( R.id.bc_status );
        statusView.setText( getStatusText( item.getStatus() ) );
    }

    public void setOnShouLiListener(OnShouLiListener listener) {
        this.listener = listener;
    }


    /**
     * Declares no methods, so an implementation carries only its own state.
     */
    public interface OnShouLiListener {

    }


    /**
     * Maps a status code to a coloured label. 1 gives status_1 and 2 gives status_2. 3, and any
     * other value such as 0 or 7, falls through to status_3. Each colour span covers the whole
     * string, from 0 to its length.
     */
    private CharSequence getStatusText(int status) {
        SpannableString spannableString;
        switch (status) {
            case 1:
                spannableString = new SpannableString( UIHelper.getString( R.string.status_1 ) );
                // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at the end would take the
                // same colour, while text inserted at the start would not.
                spannableString.setSpan( new ForegroundColorSpan( Color.parseColor( "#50A7F7" ) ), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
                break;
            case 2:
                spannableString = new SpannableString( UIHelper.getString( R.string.status_2 ) );
                spannableString.setSpan( new ForegroundColorSpan( Color.parseColor( "#222222" ) ), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
                break;
            case 3:
            default:
                spannableString = new SpannableString( UIHelper.getString( R.string.status_3 ) );
                spannableString.setSpan( new ForegroundColorSpan( Color.parseColor( "#EE6060" ) ), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE );
                break;
        }
        return spannableString;
    }
}
