package cn.zj189.cloudsale.module.messagecenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.MessageModel;

import java.util.List;

/**
 * Message list screen; the first load and each pull-to-refresh both go through
 * presenter.loadMessages.
 */
public class MessageCenterFragment extends BaseFragment implements
        MessageCenterView, SwipeRefreshLayout.OnRefreshListener {

    private MessageCenterPresenter presenter;
    private MessageAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_center;
    }

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.srl_message_center);
        refreshLayout.setColorSchemeResources(R.color.windowBackground);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findView(R.id.rv_message_center);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        // The presenter arrives through setPresenter; loading is skipped while none is set.
        if (presenter != null) {
            presenter.loadMessages();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach happens on destroy here, not on pause as in the marketing screen.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadMessages();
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
    public void showMessages(List<MessageModel.ResultBean> resultList) {
        // The adapter gets the list before the empty view is toggled; a null or empty list shows
        // the no-messages placeholder.
        adapter.setData(resultList);
        if (resultList == null || resultList.size() <= 0) {
            //显示空页面
            showEmptyView(R.id.empty_layout, true, R.drawable.empty_list, "暂无消息");
        } else {
            showEmptyView(R.id.empty_layout, false, "");
        }
    }

    @Override
    public void setPresenter(MessageCenterPresenter presenter) {
        this.presenter = presenter;
    }


}
