package cn.zj189.cloudsale.view.picker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

/**
 * 单列选择器
 * <p>
 * A dialog with one wheel of options (shown by their toString); confirming reports the chosen
 * index to the {@link OnOptionsSelectListener} and keeps it as the selection of the next show.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final ArrayList<T> options = new ArrayList<>();
    private boolean cyclic;
    private boolean cancelable = true;
    private String title;
    private int selected;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options) {
        this.options.clear();
        if (options != null) {
            this.options.addAll(options);
        }
    }

    /**
     * Whether the wheel wraps from the last option to the first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectOptions(int index) {
        this.selected = index;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog; with no options there is nothing to pick and nothing is shown.
     */
    public void show() {
        if (options.isEmpty()) {
            return;
        }
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        final NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(wheel, false)
                .positiveText("确定")
                .negativeText("取消")
                .cancelable(cancelable)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        selected = wheel.getValue();
                        if (listener != null) {
                            listener.onOptionsSelect(selected, 0, 0);
                        }
                    }
                });
        if (title != null) {
            builder.title(title);
        }
        builder.show();
    }

    /**
     * Receives the chosen indexes; a single-column picker reports its index as the first and 0 for
     * the others.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
