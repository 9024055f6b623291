/*
 * Shows a seller's live room: profile header, list of topics, and a create button. It reads its
 * salesId from the arguments set in newInstance. The presenter attached by the activity loads data
 * on every resume and on each swipe-to-refresh, and pushes results back through showProfile,
 * showTopics and the loading toggles. Tapping a topic is handled by LiveRoomItemClickListener,
 * which reads this fragment's adapter data. Tapping the create button opens LiveCreateActivity.
 */
package cn.zj189.cloudsale.module.live.liveroom;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.LiveRoomModel;
import cn.zj189.cloudsale.model.ProfileModel;
import cn.zj189.cloudsale.module.live.livecreate.LiveCreateActivity;
import cn.zj189.cloudsale.util.ImageLoader;

import java.util.List;

public class LiveRoomFragment extends BaseFragment implements LiveRoomView, SwipeRefreshLayout.OnRefreshListener {

    private LiveRoomPresenter presenter;

    /**
     * Package-visible so LiveRoomItemClickListener can look up the tapped item by position.
     */
    LiveRoomTopicAdapter adapter;

    private SwipeRefreshLayout refreshLayout;

    /**
     * The id goes into the arguments Bundle rather than a field, so getSalesId still works after
     * the fragment is recreated.
     */
    public static LiveRoomFragment newInstance(String salesId) {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("salesId", salesId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each of these getters looks the view up again on every call instead of caching it.
     */
    public ImageView getAvatarView() {
        return findView(R.id.avatar);
    }

    public TextView getIntroView() {
        return findView(R.id.brief_introduction);
    }

    public TextView getNameView() {
        return findView(R.id.name);
    }

    public TextView getCreateButton() {
        return findView(R.id.create_button);
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveRoomTopicAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LiveRoomItemClickListener(this));
        // Routes clicks on create_button to this fragment's onClick.
        setOnClickListeners(this, R.id.create_button);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_room;
    }

    @Override
    public void setPresenter(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProfile(ProfileModel.ResultBean shop) {
        ImageLoader.load(context, shop.getPortrait(), getAvatarView());
        getIntroView().setText(String.valueOf("简介：" + shop.getIntro()));
        getNameView().setText(String.valueOf(shop.getName() + "的直播间"));
        // The create button is visible only when the room's salesId equals the logged-in user's
        // id, so visitors to someone else's room see it hidden with GONE.
        if (getSalesId().equals(SKApplication.getInstance().getUserInfo().getUserid())) {
            getCreateButton().setVisibility(View.VISIBLE);
        } else {
            getCreateButton().setVisibility(View.GONE);
        }
    }

    @Override
    public void showTopics(List<LiveRoomModel.ResultBean> topics) {
        adapter.setData(topics);
    }

    @Override
    public String getSalesId() {
        // Both presenter requests use this value, so a fragment created without newInstance has no
        // arguments to read.
        return getArguments().getString("salesId");
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Swipe-down reruns the same full load as onResume, fetching both the profile and the topics
     * again.
     */
    @Override
    public void onRefresh() {
        if (null != presenter) {
            presenter.start();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.create_button) {
            LiveCreateActivity.start(context);
        }
    }

    /**
     * Reloading here refreshes the list whenever the screen comes back into view, for example
     * after returning from the create screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.start();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detach();
        }
    }

}
