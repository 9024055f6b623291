/*
 * Requests the picker view makes of its presenter: the first and next pages, each tab's product
 * source, and sending mode 1's chosen ids with the extra string.
 */
package cn.zj189.cloudsale.module.productpicker;

import cn.zj189.cloudsale.base.BasePresenter;

import java.util.List;

public interface ProductPickerPresenter extends BasePresenter {
    void submitSelection(String extra, List<String> selectedId);

    void loadProducts(boolean needCheck, boolean loadType, boolean setResult, int pageIndex);

    void loadMore();

    void loadNewProducts();

    void loadAllProducts();

    void loadCloudProducts();

    void loadClassProducts(String classId);
}
