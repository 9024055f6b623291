/*
 * Actions the detail fragment asks of its presenter: adding or deleting remarks and reading the
 * loaded customer's phone and purposes.
 */
package cn.zj189.cloudsale.module.customerdetail;

import cn.zj189.cloudsale.base.BasePresenter;

import java.util.ArrayList;

public interface CustomerDetailPresenter extends BasePresenter {
    void addRemark2(String Remark);

    String getPhone();

    ArrayList<String> getPurposes();

    void deleteRemark2(String id);
}
