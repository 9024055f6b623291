/*
 * Lists categories in a five-column grid. The JSON argument is parsed into category beans and
 * handed to CategoryAllAdapter. Taps go to CategoryAllItemClickListener, which reads the tapped
 * bean from the adapter field.
 */
package cn.zj189.cloudsale.module.categoryall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.ProductClassModel;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class CategoryAllFragment extends BaseFragment
        implements CategoryAllView {

    private CategoryAllPresenter presenter;
    /**
     * Package-private so the item click listener can read the adapter's data by position.
     */
    CategoryAllAdapter adapter;

    public static CategoryAllFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString("json", json);
        CategoryAllFragment fragment = new CategoryAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_all;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findView(R.id.recycler_view);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        adapter = new CategoryAllAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CategoryAllItemClickListener(this));

        // The whole array is parsed here from the argument, with no network request, so the grid
        // shows what the launching code passed in.
        List<ProductClassModel.ResultBean.ClassesBean> dataList =
                JSON.parseArray(getJson(), ProductClassModel.ResultBean.ClassesBean.class);
        adapter.setData(dataList);
    }

    @Override
    public void setPresenter(CategoryAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Lets the presenter release its references when the fragment is destroyed.
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    public String getJson() {
        return getArguments().getString("json");
    }
}
