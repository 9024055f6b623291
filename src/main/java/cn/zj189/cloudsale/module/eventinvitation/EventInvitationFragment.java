/*
 * Shows the event invitation list with pull-to-refresh and acts as the view for the event
 * presenter. Both initViews and onRefresh call presenter.start(), and the refresh spinner also
 * serves as the loading indicator. Results arrive in showEvents, which fills the fragment's own
 * list used for click lookups and toggles an empty-state view. A tap passes the event detail link
 * to CommonsUtils.toWeb. A long press hands the same link, without the trans parameter, to
 * ClipboardUtils.
 */
package cn.zj189.cloudsale.module.eventinvitation;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.EventModel;
import cn.zj189.cloudsale.util.ClipboardUtils;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.UrlUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Event invitation fragment.
 */

public class EventInvitationFragment extends BaseFragment implements EventInvitationView, SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnItemClickListener, CommonAdapter.OnItemLongClickListener {

    private SwipeRefreshLayout refreshLayout;
    private EventInvitationPresenter presenter;
    private EventInvitationAdapter adapter;

    /**
     * Positions from the adapter's click callbacks index into this list, so it must match what the
     * adapter shows.
     */
    private List<EventModel.ResultBean> events = new ArrayList<>();


    public static EventInvitationFragment newInstance(boolean isCloud){
        EventInvitationFragment page = new EventInvitationFragment();
        Bundle argument = new Bundle();
        argument.putBoolean("isCloud", isCloud);
        page.setArguments(argument);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_invitation;
    }

    /**
     * The layout's root view must itself be the SwipeRefreshLayout, because rootView is cast to it
     * directly.
     */
    @Override
    protected void initViews() {
        //下拉重载
        refreshLayout = (SwipeRefreshLayout) rootView;
        refreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        refreshLayout.setOnRefreshListener(this);

        initRecyclerView();

        // Guarded because the presenter arrives separately through setPresenter.
        if(presenter != null) {
            presenter.start();
        }
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = findView(R.id.event_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EventInvitationAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isCloud() {
        // Reads the flag stored by newInstance, and returns false if the key is absent.
        return getArguments().getBoolean("isCloud", false);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The link is the detail URL plus mobile=1, then the first entry of the event's imagePath
        // JSON array, URL-encoded, then trans set to "true" or "false" from isCloud(). imagePath
        // must hold at least one string for get(0).
        CommonsUtils.toWeb(getContext(),
                HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(events.get(position).getId())
                        + "&mobile=1&imagePath=" + UrlUtils.encode(JSON.parseArray(events.get(position).getImagePath(), String.class).get(0))
                        + "&trans=" + isCloud());
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void setPresenter(EventInvitationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showEvents(List<EventModel.ResultBean> events) {
        this.events.clear();
        this.events.addAll(events);
        // The adapter receives the list passed in, while the fragment keeps its own element copy
        // in events for click lookups.
        adapter.setData(events);
        // An empty result shows the tvNoData view, and any other size hides it.
        if(events.size() == 0) {
            showEmptyView(R.id.tvNoData, true, "");
        } else {
            showEmptyView(R.id.tvNoData, false, "");
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Builds the same detail link as onItemClick without the trans parameter, and passes it to
        // ClipboardUtils together with the event id and the Event type.
        ClipboardUtils.tryToGetShortUrl(events.get(position).getId(), HtmlUrlUtils.getURL_Promotion_EventsInvitation_Detail(events.get(position).getId())
                + "&mobile=1&imagePath=" + UrlUtils.encode(JSON.parseArray(events.get(position).getImagePath(), String.class).get(0)), ClipboardUtils.Type.Event);
        return true;
    }
}
