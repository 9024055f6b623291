package cn.zj189.cloudsale.module.customermanager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.Waits;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;

/** Test helper for the customer screens: shown texts, list rows by their text, and dialog taps. */
public final class Rows {

    private Rows() {
    }

    /** The texts of the shown text views under the view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(laidOut(activity.getWindow().getDecorView()));
    }

    /** Lays the window's view out at phone size (the paused test clock runs no layout pass). */
    static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The list row (child of a RecyclerView) that shows exactly this text, or null. */
    public static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the row showing the text on the activity's screen. */
    public static View waitRow(Activity activity, String text) {
        View[] found = new View[1];
        Waits.until("a row showing " + text, 10000,
                () -> (found[0] = row(laidOut(activity.getWindow().getDecorView()), text)) != null);
        return found[0];
    }

    /** The latest dialog, once it is a showing MaterialDialog whose texts contain the text. */
    public static MaterialDialog dialog(String text) {
        MaterialDialog[] dialog = new MaterialDialog[1];
        Waits.until("a dialog showing " + text, 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && (dialog[0] = (MaterialDialog) ShadowDialog.getLatestDialog()).isShowing()
                && texts(dialog[0].getView()).contains(text));
        return dialog[0];
    }

    /** Taps the item of the showing list dialog titled so. */
    public static void choose(String title, String item) {
        MaterialDialog dialog = dialog(title);
        View[] found = new View[1];
        Waits.until("dialog item " + item, 5000, () -> (found[0] = row(laidOut(dialog.getView().getRootView()), item)) != null);
        found[0].performClick();
    }

    /** Types into the showing input dialog titled so and confirms. */
    public static void input(String title, String value) {
        MaterialDialog dialog = dialog(title);
        dialog.getInputEditText().setText(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
