/*
 * Binds chat rows for the live room: text, voice, image, and a gift notice for text sent by the
 * "system" user. Each bind sets the visibility of every sub-view its branch uses, because rows are
 * recycled and may still show another type's layout. selectedPosition marks the one voice row
 * drawn as playing. changeSelection and clearSelection redraw just the affected rows, and addModel
 * appends one row without redrawing the rest. Row clicks are handled by
 * LiveTrainItemClickListener, which is given this adapter.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.LiveResultModel;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CircleImageView;

import com.alibaba.fastjson.JSON;

public class LiveTrainAdapter extends CommonAdapter<LiveResultModel> {
    /**
     * Inserted into each gift notice line, after the sender's name and before the amount.
     */
    private String giftName;

    public LiveTrainAdapter(String giftName) {
        this.giftName = giftName;
    }

    /**
     * Receives clicks on a row's content. LiveTrainFragment installs a LiveTrainVoiceHandler as
     * this listener.
     */
    public interface OnContentClickListener {

        void onContentClick(int position, String text, String type, int id);
    }

    OnContentClickListener contentClickListener;

    public void setOnContentClickListener(OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_live_chat;
    }

    /**
     * Position of the voice row drawn as playing, or -1 when no row is selected.
     */
    int selectedPosition = -1;

    @Override
    protected void convert(BaseViewHolder holder, LiveResultModel item, int position) {
        CircleImageView avatarView = holder.getView(R.id.avatar);
        TextView salesNameView = holder.getView(R.id.sales_name);
        View contentLayout = holder.getView(R.id.content_layout);
        TextView contentView = holder.getView(R.id.content);
        View voiceLayout = holder.getView(R.id.voice_layout);
        ImageView voiceBtn = holder.getView(R.id.play_voice_button);
        TextView voiceLengthView = holder.getView(R.id.voice_length);
        ImageView imageView = holder.getView(R.id.image_view);
        TextView giftNotificationView = holder.getView(R.id.gift);

        String type = item.getType();
        String content = item.getContent();
        ImageLoader.load(mContext, item.getPortrait(), avatarView);
        salesNameView.setText("讲师：" + item.getUserName());
        if ("text".equals(type)) {
            // A system text row carries JSON rather than chat text. Only its "money" value is
            // shown, which matches the JSON LiveTrainFragment commits after a successful payment.
            if ("system".equals(item.getUserId())) {
                contentLayout.setVisibility(View.GONE);
                giftNotificationView.setVisibility(View.VISIBLE);
                giftNotificationView.setText(Html.fromHtml(
                        "<font color=\"#222222\">" + item.getUserName() + " 赞赏了" + giftName + "一个</font>" +
                                "<font color=\"#F04258\">" + JSON.parseObject(content).get("money") + "元红包</font>"));
            } else {
                // Ordinary text also becomes copyable through UIHelper.copyTextListener, which
                // shows the given toast text.
                contentLayout.setVisibility(View.VISIBLE);
                giftNotificationView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                voiceLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                contentView.setText(content);
                UIHelper.copyTextListener(contentView, true, content, "内容已经复制到剪贴板");
            }
        } else if ("voice".equals(type)) {
            contentLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            giftNotificationView.setVisibility(View.GONE);
            // A length of 12 shows as 12 followed by a double quote.
            voiceLengthView.setText(item.getTimeLength() + "\"");
            // Only the selected row gets the playing icon. Every other voice row is reset to the
            // received icon, so a recycled row never keeps a stale playing state.
            if (position == selectedPosition) {
                voiceBtn.setImageResource(R.drawable.chat_bubble_voice_playing);
            } else {
                voiceBtn.setImageResource(R.drawable.chat_bubble_voice_received);
            }
        } else if ("image".equals(type)) {
            contentLayout.setVisibility(View.VISIBLE);
            giftNotificationView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            ImageLoader.loadNoFormat(mContext, content, imageView);
        }
        // A new listener is bound on every call, so it always holds the current holder, type and
        // content.
        holder.getView(R.id.click_layout).setOnClickListener(new LiveTrainItemClickListener(this, holder, type, content));
    }

    /**
     * Redraws the row that was selected so its playing icon reverts.
     */
    public void clearSelection() {
        int last = selectedPosition;
        selectedPosition = -1;
        notifyItemChanged(last);
    }

    /**
     * Tapping the selected row again clears the selection. Tapping another row moves the
     * selection. Example: lastPos 2, newPos 5 sets 5 and redraws rows 2 and 5. lastPos 3, newPos 3
     * sets -1 and redraws row 3 only. A lastPos of -1 skips the extra redraw.
     */
    public void changeSelection(int newPos, int lastPos) {
        if (newPos == lastPos) {
            selectedPosition = -1;
        } else {
            selectedPosition = newPos;
            if (lastPos != -1) {
                notifyItemChanged(lastPos);
            }
        }
        notifyItemChanged(newPos);
    }

    public boolean hasSelection() {
        return selectedPosition != -1;
    }

    /**
     * Notifies only the new last index, so rows already on screen are not rebound.
     */
    public void addModel(LiveResultModel model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }
}
