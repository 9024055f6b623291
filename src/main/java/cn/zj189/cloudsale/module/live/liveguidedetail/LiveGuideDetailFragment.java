/*
 * Shows one template's detail: its title and a strip of its material images, both taken from the
 * fragment arguments, plus a refreshable list of the feedback submitted for it and a button that
 * opens the upload screen. The presenter reads the template id back through getTemplateId and
 * reloads feedback on every resume and every pull-down refresh. Results come back through
 * showFeedBacks and the loading callbacks.
 */
package cn.zj189.cloudsale.module.live.liveguidedetail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.FeedBackModel;
import cn.zj189.cloudsale.module.live.liveguide.LiveGuideChildrenAdapter;
import cn.zj189.cloudsale.module.live.liveguideupload.LiveGuideUploadActivity;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class LiveGuideDetailFragment extends BaseFragment implements LiveGuideDetailView
        , SwipeRefreshLayout.OnRefreshListener {

    /**
     * The arguments are stored in a Bundle, so they survive the fragment being recreated and are
     * read back lazily by the getters below.
     */
    public static LiveGuideDetailFragment newInstance(int templateId, String title, String json) {
        LiveGuideDetailFragment fragment = new LiveGuideDetailFragment();
        Bundle args = new Bundle();
        args.putInt("templateId", templateId);
        args.putString("title", title);
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    private LiveGuideDetailPresenter presenter;
    private LiveGuideDetailAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView detailList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_guide_detail;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.detail_swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.religion_accent);
        // Moves the refresh spinner's start and end offsets, in pixels.
        refreshLayout.setProgressViewOffset(true, -20, 100);
        refreshLayout.setOnRefreshListener(this);

        getTitleView().setText(getTitle());

        RecyclerView recyclerView = findView(R.id.detail_template_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // This local adapter shows the template's own materials, not feedback; it shadows the
        // field, so the field is set through this below.
        CommonAdapter<String> adapter = new LiveGuideChildrenAdapter();
        // The materials are parsed from the json argument once at setup; this strip is not
        // reloaded by refresh.
        adapter.setData(getMaterials());
        recyclerView.setAdapter(adapter);

        detailList = findView(R.id.detail_list);
        detailList.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new LiveGuideDetailAdapter();
        detailList.setAdapter(this.adapter);

        // Only the upload button is routed to onClick.
        setOnClickListeners(this, R.id.detail_upload);
    }

    public List<String> getMaterials() {
        // Parses the JSON string produced by the list screen back into a list of image URLs.
        String json = getArguments().getString("json");
        return JSON.parseArray(json, String.class);
    }

    public String getTitle() {
        return getArguments().getString("title");
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_upload:
                // The original json argument is passed on unchanged, so the upload screen gets the
                // same materials as this header.
                LiveGuideUploadActivity.start(context, getTemplateId(), getArguments().getString("json"));
                break;
        }
    }

    public TextView getTitleView() {
        return findView(R.id.title);
    }

    @Override
    public int getTemplateId() {
        return getArguments().getInt("templateId");
    }

    @Override
    public void setPresenter(LiveGuideDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showFeedBacks(List<FeedBackModel.ResultBean> feedBacks) {
        // The adapter is updated before the empty check, so an empty result clears old entries and
        // shows the empty stub with its message.
        adapter.setData(feedBacks);
        if (feedBacks != null && feedBacks.size() > 0) {
            showEmptyView(R.id.live_stub, false, "");
        } else {
            showEmptyView(R.id.live_stub, true, "暂无督导信息");
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadData();
        }
    }
}
