/*
 * Binds each extra field of a business record to a row. A row shows the field name, then either an
 * image or a text value, depending on the field code.
 */
package cn.zj189.cloudsale.module.business.businessdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BusinessDetailModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BusinessDetailAdapter extends CommonAdapter<BusinessDetailModel.CollectPackagesDtoBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_business_detail;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final BusinessDetailModel.CollectPackagesDtoBean item, final int position) {
        viewHolder.setText( R.id.field_name, item.getFieldName() );
        // find looks for the text anywhere in the code, so a code such as
        // "x_paramCustomized_Image_1" also counts as an image field.
        Pattern compile = Pattern.compile( "paramCustomized_Image" );
        Matcher matcher = compile.matcher( item.getFieldCode() );
        boolean matches = matcher.find();
        TextView valueView = UIHelper.get( viewHolder.itemView, R.id.field_value );
        ImageView photoView = UIHelper.get( viewHolder.itemView, R.id.field_value_image );
        // Exactly one of the two value views is visible in each row, since a recycled row may
        // still carry the other state from a previous item.
        valueView.setVisibility( matches ? View.GONE : View.VISIBLE );
        photoView.setVisibility( matches ? View.VISIBLE : View.GONE );

        if (matches) {
            viewHolder.setImageUrl( R.id.field_value_image, item.getFieldValue() );
        } else {
            viewHolder.setText( R.id.field_value, getDisplayValue( item ) );
        }
    }

    private String getDisplayValue(BusinessDetailModel.CollectPackagesDtoBean item) {
        String fieldCode = item.getFieldCode();
        String fieldValue = item.getFieldValue();

        // "yysj" holds a comma-separated value; only the first part is shown
        if ("yysj".equals( fieldCode )) {
            // For example "a,b" is shown as "a", and a value with no comma is shown whole.
            fieldValue = fieldValue.split( "," )[0];
        }

        return fieldValue;
    }

}
