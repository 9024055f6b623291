package cn.zj189.cloudsale.module.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Test helper for the task screens: start a screen, wait for texts, tap list rows. */
public final class Screens {

    private Screens() {
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the screen out as a frame would, and returns its visible texts. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Lays out the window holding the view, and returns the visible texts inside the view. */
    public static List<String> texts(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        ScreenTexts.collect(view, texts);
        return texts;
    }


    /** Waits until the screen shows the text. */
    public static void waitFor(Activity activity, String text) {
        waitFor(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the view shows the text. */
    public static void waitFor(View view, String text) {
        Waits.until("\"" + text + "\"", 10000, () -> texts(view).contains(text));
    }

    /** Waits until the view no longer shows the text. */
    public static void waitGone(View view, String text) {
        Waits.until("\"" + text + "\" gone", 10000, () -> !texts(view).contains(text));
    }

    /** The visible view showing exactly this text. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    /** Taps the list row inside the view (a page, a dialog) that shows the text. */
    public static void tapRow(View root, String text) {
        texts(root);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no row shows \"" + text + "\"");
        }
        ViewParent parent = view.getParent();
        while (!(parent instanceof RecyclerView)) {
            view = (View) parent;
            parent = view.getParent();
        }
        view.performClick();
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
