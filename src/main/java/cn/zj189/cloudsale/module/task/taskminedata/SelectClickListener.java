/*
 * Toggles the checkbox image of one task and keeps the adapter's selectedIds in step. The id is
 * added when the box becomes selected and removed when it is cleared, and then the list is
 * redrawn.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import android.view.View;
import android.widget.ImageView;

class SelectClickListener implements View.OnClickListener {
    final TaskMineDataAdapter adapter;

    final ImageView view;
    final String id;

    SelectClickListener( TaskMineDataAdapter adapter, ImageView view, String id) {
        this.adapter = adapter;
        this.view = view;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        view.setSelected(!view.isSelected());
        if(view.isSelected()){
            // The contains checks keep each id in the list at most once.
            if(!adapter.selectedIds.contains(id)){
                adapter.selectedIds.add(id);
            }
        }else {
            if(adapter.selectedIds.contains(id)){
                adapter.selectedIds.remove(id);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
