package cn.zj189.cloudsale.module.poster;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: picks entries of the list dialogs and pop-up menus the screens show. */
public final class Dialogs {

    private Dialogs() {
    }

    public static MaterialDialog latest() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the entry with that text in the latest list dialog. */
    public static void choose(String item) {
        MaterialDialog dialog = latest();
        for (int i = 0; i < dialog.getItems().size(); i++) {
            if (item.equals(dialog.getItems().get(i).toString())) {
                dialog.onItemSelected(dialog, new View(dialog.getContext()), i, item, false);
                return;
            }
        }
        throw new AssertionError(item + " not in " + dialog.getItems());
    }

    /** Taps the entry at position of the latest pop-up menu (CommonsUtils.getDarkRecycler). */
    public static void popup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = (RecyclerView) popup.getContentView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
