/*
 * Adapts a list of plain strings to the home banner's auto-scrolling RecyclerView. Each string
 * shows in one row built from the item_home_message layout. createViewHolder wraps a row view, and
 * bindViewHolderItem writes the text.
 */
package cn.zj189.cloudsale.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.view.AutoScrollRecyclerView;

public class HomeMessageAdapter extends AutoScrollRecyclerView.AutoScrollAdapter<String, HomeMessageAdapter.MessageViewHolder> {


    @Override
    public MessageViewHolder createViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    @Override
    protected void bindViewHolderItem(MessageViewHolder vh, String item, int position) {
        // The position is not used; each row shows only its string.
        vh.messageText.setText(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_message;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Looks up the text view once per holder so binding only sets text.
            messageText = itemView.findViewById(R.id.message_text);
        }
    }
}
