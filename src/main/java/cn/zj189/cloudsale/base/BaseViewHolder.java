package cn.zj189.cloudsale.base;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.util.ImageLoader;

import java.util.List;

/**
 * 通用列表项 ViewHolder，缓存查找过的视图
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    /**
     * A countdown running for this row; adapters keep it here to cancel it when the row is reused.
     */
    private CountDownTimer countDownTimer;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * Sets the text in a font from assets (e.g. "fonts/number.ttf").
     */
    public BaseViewHolder setTextWithFont(int viewId, String text, String fontPath) {
        TextView textView = getView(viewId);
        textView.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), fontPath));
        textView.setText(text);
        return this;
    }

    /**
     * Loads an image (a URL or a local path) into the ImageView.
     */
    public BaseViewHolder setImageUrl(int viewId, Object url) {
        ImageView imageView = getView(viewId);
        ImageLoader.load(itemView.getContext(), url, imageView);
        return this;
    }

    /**
     * Loads an image scaled to the given size in pixels.
     */
    public BaseViewHolder setImageUrl(int viewId, Object url, int width, int height) {
        ImageView imageView = getView(viewId);
        ImageLoader.loadOverride(itemView.getContext(), url, imageView, width, height);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = getView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Gives a text view the watcher of this bind, in place of the one an earlier bind of this
     * recycled row added (kept in the view's tag under viewId).
     */
    public BaseViewHolder setTextWatcher(int viewId, TextWatcher watcher) {
        TextView view = getView(viewId);
        Object previous = view.getTag(viewId);
        if (previous instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) previous);
        }
        view.addTextChangedListener(watcher);
        view.setTag(viewId, watcher);
        return this;
    }

    /**
     * Fills a nested list: layout manager, adapter and its data.
     */
    @SuppressWarnings("unchecked")
    public BaseViewHolder setAdapter(int viewId, CommonAdapter adapter, List data,
                                     RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = getView(viewId);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setData(data);
        return this;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }
}
