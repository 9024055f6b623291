/*
 * Hosts the task progress fragment below a toolbar and wires the fragment to its presenter.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

/**
 * 任务进度详情
 */
public class TaskProgressActivity extends BaseActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_tool_bar_only;
  }

  @Override protected void initViews() {
    toolBar.setTitle("任务进展").show();
    TaskProgressFragment fragment = findFragment(R.id.content);
    // Reuses a fragment already in the container, for example after recreation; otherwise it
    // builds one from the intent extras, where a missing status defaults to -1 and so counts as
    // unfinished.
    if (fragment == null) {
      Intent intent = getIntent();
      fragment =
          TaskProgressFragment.newInstance(intent.getStringExtra("missionId"), intent.getStringExtra("missionMasterId"),
              intent.getIntExtra("status", -1), intent.getIntExtra("requireMissions", 0),
              intent.getIntExtra("missionType", 0));
    }
    addFragment(R.id.content, fragment);

    // The presenter registers itself with the fragment in its constructor, so no reference is kept
    // here.
    new TaskProgressPresenterImpl(fragment);
  }
}
