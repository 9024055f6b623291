package cn.zj189.cloudsale.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.view.CommonToolBar;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 碎片基类
 * <p>
 * onCreateView inflates {@link #getLayoutId()} into {@link #rootView}, then calls
 * {@link #initViews()} and {@link #initData()}. The presenter is set by the hosting activity
 * before that.
 */
public abstract class BaseFragment extends RxFragment implements View.OnClickListener {

    public Activity activity;

    public Context context;

    public View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        initData();
        return rootView;
    }

    protected abstract int getLayoutId();

    /**
     * Finds the views; runs right after the layout is inflated.
     */
    protected void initViews() {
    }

    /**
     * Runs after initViews.
     */
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Inflates a layout without a parent, e.g. a list header or footer.
     */
    public View inflateView(int layoutId) {
        return View.inflate(context, layoutId, null);
    }

    public <T extends View> T findChildView(View parent, int id) {
        return parent.findViewById(id);
    }

    public void setOnClickListeners(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            findView(id).setOnClickListener(listener);
        }
    }

    /**
     * Sets the listener on views inside the given view (e.g. an inflated header).
     */
    public void setOnClickListeners(View parent, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            parent.findViewById(id).setOnClickListener(listener);
        }
    }

    public void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public void finishActivity() {
        activity.finish();
    }

    /**
     * A new, empty Intent to hand back with setResult.
     */
    public Intent getResultIntent() {
        return new Intent();
    }

    /**
     * The Intent that started the hosting activity.
     */
    public Intent getActivityIntent() {
        return activity.getIntent();
    }

    public String getStringExtra(String key) {
        return getActivityIntent().getStringExtra(key);
    }

    /**
     * The fragment's argument, else the hosting activity's intent extra of that key: the screens
     * that build their fragment without arguments receive these values as intent extras.
     */
    public String getStringArgument(String key) {
        Bundle arguments = getArguments();
        return arguments != null && arguments.containsKey(key) ? arguments.getString(key) : getStringExtra(key);
    }

    public int getIntArgument(String key, int defaultValue) {
        Bundle arguments = getArguments();
        return arguments != null && arguments.containsKey(key) ? arguments.getInt(key, defaultValue)
                : getActivityIntent().getIntExtra(key, defaultValue);
    }

    /**
     * The trimmed text of an input field.
     */
    public String getInputText(int id) {
        TextView input = findView(id);
        return input.getText().toString().trim();
    }

    public void showEmptyView(int id, boolean show, String text) {
        showEmptyView(id, show, 0, text);
    }

    /**
     * Shows or hides the empty-state view with this id (see BaseActivity.showEmptyState).
     */
    public void showEmptyView(int id, boolean show, int iconRes, String text) {
        BaseActivity.showEmptyState(findView(id), show, iconRes, text);
    }

    /**
     * A dimension resource in pixels.
     */
    public int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    public String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public void registerLocalReceiver(LocalBroadcastManager manager, BroadcastReceiver receiver,
                                      IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterLocalReceiver(LocalBroadcastManager manager, BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    /**
     * The title bar of the hosting activity.
     */
    public CommonToolBar getToolBar() {
        return ((BaseActivity) activity).toolBar;
    }
}
