/*
 * List adapter for companies that binds each company name and routes taps on the per-row select
 * control to an optional OnSelectListener through ItemSelectClickListener.
 */
package cn.zj189.cloudsale.module.admin.admincompany;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CompanyModel;

public class AdminCompanyAdapter extends CommonAdapter<CompanyModel.CompanysBean> {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    /**
     * Package-visible so ItemSelectClickListener can read it at click time; when it is null,
     * select taps do nothing.
     */
    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyModel.CompanysBean item, int position) {
        holder.setText(R.id.tv_company_name, item.getCompanyName());
        holder.setOnClickListener(R.id.vgSelect, new ItemSelectClickListener(this, position));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.company_item;
    }
}
