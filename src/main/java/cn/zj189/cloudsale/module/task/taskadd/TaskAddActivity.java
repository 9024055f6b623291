/*
 * Hosts TaskAddFragment for adding task progress. Both start helpers put the first id under "id"
 * and the second under "missionMasterId". initViews reuses an existing fragment or builds one from
 * those extras, then attaches a new TaskAddPresenter2 to it. Activity results are forwarded to the
 * fragment because its camera and album requests are started with the activity.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class TaskAddActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_add;
    }

    private TaskAddFragment fragment;

    public static void start(Context context, String missionId, String missionMasterId) {
        Intent intent = new Intent(context, TaskAddActivity.class);
        intent.putExtra("id", missionId);
        intent.putExtra("missionMasterId", missionMasterId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("添加任务进展").build();

        // findFragment may return an existing instance; a new fragment is built from the intent
        // extras only when none is found.
        fragment = findFragment(R.id.content);
        if (fragment == null) {
            fragment = TaskAddFragment.newInstance(
                    getIntent().getStringExtra("id"),
                    getIntent().getStringExtra("missionMasterId"));
        }
        addFragment(R.id.content, fragment);

        // Created after the fragment; the fragment calls presenter methods only once setPresenter
        // has given it one.
        new TaskAddPresenter2(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including the camera (1111) and album (1112) requests that the
        // fragment started through the activity.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Fragment fragment, String id, String missionId) {
        Intent intent = new Intent(fragment.getActivity(), TaskAddActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("missionMasterId", missionId);
        // Request code 22 lets the calling fragment recognise the RESULT_OK that onSaveSuccess
        // sets.
        fragment.startActivityForResult(intent, 22);
    }

}
