/*
 * Binds ChooseBean items into item_choose_list rows, loading each path into a 400 by 400 image. A
 * delete icon appears only for items named "cache". Its clicks go to a ChooseItemClickListener
 * built per bind from the adapter, holder and item, while the activity's DeleteListener is kept in
 * deleteListener.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ChooseBean;

public class PersonalCardChooseAdapter extends CommonAdapter<ChooseBean> {

    public interface DeleteListener {
        void onDelete(int position, ChooseBean chooseBean);
    }

    DeleteListener deleteListener;

    @Override
    protected int getItemLayout() {
        return R.layout.item_choose_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ChooseBean element, final int position) {
        holder.setImageUrl(R.id.iv_image, element.getPath(), 400, 400);
        // Templates ("module") and posters ("network") keep the icon hidden, so only cached crops
        // can be removed.
        holder.getView(R.id.iv_delete_image).setVisibility(TextUtils.equals("cache", element.getName()) ? View.VISIBLE: View.GONE);
        holder.getView(R.id.iv_delete_image).setOnClickListener(new ChooseItemClickListener(this, holder, element));
    }

    public void setOnDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void removeItem(int position) {
        // A full refresh rebinds every row, so click listeners created in convert pick up the
        // shifted positions.
        mData.remove(position);
        notifyDataSetChanged();
    }
}
