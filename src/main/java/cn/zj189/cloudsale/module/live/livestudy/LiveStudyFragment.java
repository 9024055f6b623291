/*
 * Shows the list of live courses with pull-to-refresh and an empty-state message. The activity
 * attaches the presenter. Courses load once at the end of initViews and again on each swipe, not
 * on resume, so they do not reload when the user returns to this screen. Results come back through
 * showCourses, and a tapped course is opened by LiveStudyItemClickListener.
 */
package cn.zj189.cloudsale.module.live.livestudy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.ExamCourseModel;

import java.util.List;

/**
 * 直播课程 Fragment
 */

public class LiveStudyFragment extends BaseFragment implements LiveStudyView, SwipeRefreshLayout.OnRefreshListener {

    private LiveStudyPresenter presenter;

    /**
     * Package-visible so LiveStudyItemClickListener can read items by position.
     */
    LiveStudyAdapter adapter;

    private SwipeRefreshLayout refreshLayout;

    public static LiveStudyFragment newInstance() {
        return new LiveStudyFragment();
    }

    /**
     * The first load runs only if setPresenter has already been called. Otherwise nothing loads
     * until the user swipes.
     */
    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.live_study_refresh);
        refreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findView(R.id.live_study_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveStudyAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LiveStudyItemClickListener(this));
        // 展示课程
        if (null != presenter) { presenter.loadCourses(); }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_study;
    }

    @Override
    public void setPresenter(LiveStudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCourses(List<ExamCourseModel.ResultBean> courses) {
        adapter.setData(courses);
        if(courses == null || courses.size() == 0) {
            showEmptyView(R.id.text_list_empty, true, "暂未有课程");
        } else {
            showEmptyView(R.id.text_list_empty, false, "");
        }
    }

    @Override
    public void showLoading() {
        // These guards skip the spinner if it is requested before initViews has assigned
        // refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        if (null != presenter) { presenter.loadCourses(); }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    /**
     * detach is called only if a presenter was ever attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detach();
        }
    }
}
