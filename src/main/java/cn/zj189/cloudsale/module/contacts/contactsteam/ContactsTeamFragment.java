/*
 * Shows the team member list with a letter side bar and an empty state. When loadData runs, the
 * presenter given through setPresenter fetches the team. showTeam tags each member with an index
 * letter, rebuilds the side bar, hands the list to the adapter and switches the empty view on or
 * off. Touching a side bar letter shows a tip and scrolls to the first member with that letter.
 */
package cn.zj189.cloudsale.module.contacts.contactsteam;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.util.CharacterParser;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactsTeamFragment extends BaseViewPagerFragment implements ContactsTeamView, OnQuickSideBarTouchListener, CommonAdapter.OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ContactsTeamAdapter adapter;
    private QuickSideBarView sideBarView;
    private QuickSideBarTipsView tipsView;

    private List<PartnerModel.ResultBean> teams = new ArrayList<>();
    /**
     * Maps an index letter to the position of the first member that carries it, filled by
     * showTeam.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();
    private ContactsTeamPresenter presenter;

    public static ContactsTeamFragment newInstance() {
        return new ContactsTeamFragment();
    }

    @Override
    public void showTeam(List<PartnerModel.ResultBean> teams) {
        this.teams.clear();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < teams.size(); i++) {
            PartnerModel.ResultBean model = teams.get(i);
            String name = model.getName();
            if (TextUtils.isEmpty(name)) {
                // An empty or null name becomes the buddy_name_none text, which then also supplies
                // the index letter.
                model.setName(getString(R.string.buddy_name_none));
            }
            // The letter is the first character of getSelling's result, upper-cased; anything
            // outside A-Z, such as a digit, becomes "#" below.
            String firstLetter = CharacterParser.getInstance().getSelling(model.getName()).substring(0, 1).toUpperCase();
            if (!firstLetter.matches("[A-Z]")) {//判断首字符是否是字母
                firstLetter = "#";//若不是则置为#
            }
            model.setFirstLetter(firstLetter);
            //存在此上缀则不放入buddyList键
            if (!letterPositions.containsKey(firstLetter)) {
                letterPositions.put(firstLetter, i);
                letters.add(firstLetter);
            }
            this.teams.add(model);
        }
        sideBarView.setLetters(letters);
        // Unlike the contact list, the list is handed to the adapter again on each call instead of
        // the adapter being notified.
        adapter.setData(this.teams);

        // An empty result shows the empty state on multiplestatusview; any result with members
        // hides it again.
        if (teams.size() == 0) {
            showEmptyView(R.id.multiplestatusview, true, "");
        } else {
            showEmptyView(R.id.multiplestatusview, false, "");
        }
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swiperefreshlayout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh is off; the spinner moves only through showLoading and hideLoading.
        refreshLayout.setEnabled(false);
        sideBarView = findView(R.id.side_bar);
        tipsView = findView(R.id.tips);
        sideBarView.setOnQuickSideBarTouchListener(this);
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // Nothing is fetched until a presenter has been set; the presenter's constructor sets it.
        if (presenter != null) {
            presenter.start();
        }
    }

    public void initRecyclerView() {
        recyclerView = findView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ContactsTeamAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        tipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letterPositions.containsKey(letter)){
            // A letter that is not in the map moves only the tip.
            recyclerView.scrollToPosition(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        tipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void setPresenter(ContactsTeamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts_team;
    }


}
