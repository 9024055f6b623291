/*
 * Presenter actions that the fragment and its dialog callbacks call; each save method takes one
 * value from an input or list dialog.
 */
package cn.zj189.cloudsale.module.customermodify;

import cn.zj189.cloudsale.base.BasePresenter;
import cn.zj189.cloudsale.model.CustomerDetailModel;
import cn.zj189.cloudsale.model.TargetModel;

import java.util.List;

public interface CustomerModifyPresenter extends BasePresenter {

    void displayCustomer(CustomerDetailModel.CustomerBean customer);

    void saveAddress(String address);

    void saveCustomer();

    void saveEmail(String email);

    void saveName(String name);

    void savePhone(String phone);

    void saveTags(List<TargetModel.ResultBean> tags);

    /**
     * position is the row index from the level dialog, which lists CustomerLevel values in order
     * without the last one.
     */
    void saveLevel(int position);

    void saveBuyRating(int buyRating);

    /**
     * Takes the picker's result JSON unchanged; getSelectedProductIds supplies the current
     * selection when the picker opens.
     */
    void selectProducts(String selectedProductIdsJson);

    String getSelectedProductIds();
}
