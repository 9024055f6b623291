package cn.zj189.cloudsale.module.mall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.module.ScreenTexts;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Test helper: the list row (or any view) of a screen that shows a text, as a user finds it. */
public final class Rows {

    private Rows() {
    }

    /** The innermost list row of the activity showing the text (after laying it out), or null. */
    public static View row(Activity activity, String text) {
        ScreenTexts.of(activity);
        return find(activity.getWindow().getDecorView(), text, true);
    }

    /** The row of the list with that id showing the text (after laying the activity out), or null. */
    public static View row(Activity activity, int listId, String text) {
        ScreenTexts.of(activity);
        return find(activity.findViewById(listId), text, true);
    }

    /** The visible TextView of the activity showing exactly the text, or null. */
    public static TextView text(Activity activity, String text) {
        ScreenTexts.of(activity);
        return (TextView) find(activity.getWindow().getDecorView(), text, false);
    }

    /** Taps item i of the latest dialog's list, scrolling it into view first. */
    public static void clickDialogItem(int i) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getRecyclerView().scrollToPosition(i);
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        dialog.getRecyclerView().findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The visible texts under the view of the activity with that id (after laying it out). */
    public static List<String> texts(Activity activity, int id) {
        ScreenTexts.of(activity);
        List<String> texts = new ArrayList<>();
        ScreenTexts.collect(activity.findViewById(id), texts);
        return texts;
    }


    private static View find(View view, String text, boolean row) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, row);
            if (found != null) {
                return found;
            }
        }
        if (row) {
            return view.getParent() instanceof RecyclerView && find(view, text, false) != null ? view : null;
        }
        return view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }
}
