/*
 * Shows the contact list with a letter side bar. Once a presenter has been handed in through
 * setPresenter, loadData asks it to fetch the list. The results reach showBuddies, which tags each
 * contact with an index letter, rebuilds the side bar and refreshes the list the adapter holds.
 * Touching a side bar letter shows a tip and scrolls to the first contact with that letter.
 */
package cn.zj189.cloudsale.module.contacts.contactspartner;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BuddyModel;
import cn.zj189.cloudsale.util.CharacterParser;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactsPartnerFragment extends BaseViewPagerFragment implements ContactsPartnerView, OnQuickSideBarTouchListener, CommonAdapter.OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ContactsPartnerAdapter adapter;
    private QuickSideBarView sideBarView;
    private QuickSideBarTipsView tipsView;

    /**
     * This is the same list object the adapter is given in initRecyclerView; showBuddies refills
     * it in place and then notifies the adapter.
     */
    private List<BuddyModel> buddies = new ArrayList<>();
    /**
     * Maps an index letter to the position of the first contact that carries it, as recorded by
     * showBuddies.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();
    private ContactsPartnerPresenter presenter;

    public static ContactsPartnerFragment newInstance() {
        return new ContactsPartnerFragment();
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swiperefreshlayout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The pull gesture is off, so the spinner turns only through showLoading and hideLoading.
        refreshLayout.setEnabled(false);
        initRecyclerView();
        sideBarView = findView(R.id.side_bar);
        tipsView = findView(R.id.tips);
        sideBarView.setOnQuickSideBarTouchListener(this);
    }

    @Override
    protected void loadData() {
        // Without a presenter nothing is requested; the presenter's constructor sets it through
        // setPresenter.
        if (presenter != null) {
            presenter.start();
        }
    }

    public void initRecyclerView() {
        recyclerView = findView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new ContactsPartnerAdapter();
        adapter.setData(buddies);
        recyclerView.setAdapter(adapter);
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
            // A letter missing from the map only moves the tip and leaves the list where it is.
            recyclerView.scrollToPosition(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        tipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void showBuddies(List<BuddyModel> buddies) {
        this.buddies.clear();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < buddies.size(); i++) {
            BuddyModel model = buddies.get(i);
            String name = model.getName();
            // An empty or null name is replaced by the buddy_name_none text, so the row and the
            // index letter both come from that text.
            if (TextUtils.isEmpty(name)) {
                model.setName(getString(R.string.buddy_name_none));
            }
            // The letter is the first character of getSelling's result for the name, upper-cased;
            // for example, a result starting with "7" fails the A-Z test below and becomes "#".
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
            this.buddies.add(model);
        }
        sideBarView.setLetters(letters);
        adapter.notifyDataSetChanged();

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
    public void setPresenter(ContactsPartnerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts_partner;
    }


}
