package cn.zj189.cloudsale.module;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;

/** Test helper: the texts a user sees on a screen or in the latest dialog. */
public final class ScreenTexts {

    private ScreenTexts() {
    }

    /** The visible texts of the activity, after laying it out at phone size (so lists bind rows). */
    public static List<String> of(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** True when some visible text of the activity contains the given text. */
    public static boolean shows(Activity activity, String text) {
        for (String shown : of(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The visible texts of the latest dialog that is showing, or none. */
    public static List<String> ofDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            View root = dialog.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            collect(root, texts);
        }
        return texts;
    }

    /** Taps item i of the latest dialog's list (a MaterialDialog items list). */
    public static void clickDialogItem(int i) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Picks option i in the latest option picker dialog (view.picker.OptionsPickerView) and confirms. */
    public static void pickOption(int i) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.getCustomView()).setValue(i);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Adds the texts of the view and its visible children, in layout order. */
    public static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
