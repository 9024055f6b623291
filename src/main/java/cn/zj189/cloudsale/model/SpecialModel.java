/*
 * Pairs one group-buy master entry with its list of detail entries; both types come from
 * GroupbuyModel.ResultBean.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A group-buy campaign together with its products, built by the group-buy list.
 */
public class SpecialModel {

    private GroupbuyModel.ResultBean.GroupbuyMasterListBean master;
    private List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail;

    /**
     * Stores both references as given, with no copy and no null check, so later changes to the
     * passed list show through getDetail.
     */
    public SpecialModel(GroupbuyModel.ResultBean.GroupbuyMasterListBean master, List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail) {
        this.master = master;
        this.detail = detail;
    }

    public GroupbuyModel.ResultBean.GroupbuyMasterListBean getMaster() {
        return master;
    }

    public void setMaster(GroupbuyModel.ResultBean.GroupbuyMasterListBean master) {
        this.master = master;
    }

    public List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> getDetail() {
        return detail;
    }

    public void setDetail(List<GroupbuyModel.ResultBean.GroupbuyDetailListBean> detail) {
        this.detail = detail;
    }
}
