/*
 * Binds room image materials to grid cells. Each cell loads its image from the storage domain and
 * file name, and shows a delete button only when the adapter was built with delete enabled. Delete
 * clicks go through LiveRoomHolderClickListener, which holds this adapter and the cell's view
 * holder.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.LiveMaterialModel;
import cn.zj189.cloudsale.util.ImageLoader;

public class LiveRoomImageAdapter extends CommonAdapter<LiveMaterialModel.ResultBean> {

    private boolean showDelete;

    public LiveRoomImageAdapter( boolean showDelete) {
        super();
        this.showDelete = showDelete;
    }

    public interface OnDeleteListener{
        void onDelete(int position);
    }

    OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveMaterialModel.ResultBean item, int positon) {
        ImageView img = holder.getView(R.id.iv_item_img);
        // Uses the same URL form as the activity's preview: storage domain, "/", file name.
        ImageLoader.loadNoFormat(mContext, item.getStorageDomain()+"/"+item.getFileName(), img);

        View view = holder.getView(R.id.tv_item_delete);
        // The flag is fixed at construction, so every cell takes the same branch.
        if(showDelete) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new LiveRoomHolderClickListener(this, holder));
        }else{
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.live_item_train_img;
    }
}
