/*
 * Holds group-buy campaigns and their products in two flat lists inside one result. Nothing here
 * nests details under masters or checks the link, so a caller pairs them itself by comparing each
 * detail's masterId with a master's id. Both ids are Strings and must be compared with equals: a
 * detail with masterId "7" belongs to the master whose id equals "7", while == can fail for equal
 * text held in different objects. A master with no matching detail, or a detail whose masterId
 * matches no master, is kept as it is.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The group-buy campaigns (masters) and their products (details); a detail belongs to the master
 * whose id is its masterId.
 */
public class GroupbuyModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The two lists are independent and may differ in length and order; index i in one says
         * nothing about index i in the other.
         */
        private List<GroupbuyDetailListBean> groupbuyDetailList;
        private List<GroupbuyMasterListBean> groupbuyMasterList;

        public List<GroupbuyDetailListBean> getGroupbuyDetailList() {
            return groupbuyDetailList;
        }

        public void setGroupbuyDetailList(List<GroupbuyDetailListBean> groupbuyDetailList) {
            this.groupbuyDetailList = groupbuyDetailList;
        }

        public List<GroupbuyMasterListBean> getGroupbuyMasterList() {
            return groupbuyMasterList;
        }

        public void setGroupbuyMasterList(List<GroupbuyMasterListBean> groupbuyMasterList) {
            this.groupbuyMasterList = groupbuyMasterList;
        }

        public static class GroupbuyDetailListBean {

            private String adImage;
            private String classModel;
            /**
             * commission and finalPrice are doubles, so decimal amounts follow binary rounding,
             * e.g. 0.1 + 0.2 gives 0.30000000000000004; format them to the needed decimals before
             * showing them.
             */
            private double commission;
            private String companyId;
            private double finalPrice;
            /**
             * A status code held as a plain int; it reads 0 when unset.
             */
            private int groupbuyStatus;
            private String id;
            /**
             * The key that links this detail to GroupbuyMasterListBean.id.
             */
            private String masterId;
            /**
             * Reads 0 when unset; nothing here compares it with a member count.
             */
            private int minLimitNum;
            private String productName;

            public String getAdImage() {
                return adImage;
            }

            public void setAdImage(String adImage) {
                this.adImage = adImage;
            }

            public String getClassModel() {
                return classModel;
            }

            public void setClassModel(String classModel) {
                this.classModel = classModel;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public double getFinalPrice() {
                return finalPrice;
            }

            public void setFinalPrice(double finalPrice) {
                this.finalPrice = finalPrice;
            }

            public int getGroupbuyStatus() {
                return groupbuyStatus;
            }

            public void setGroupbuyStatus(int groupbuyStatus) {
                this.groupbuyStatus = groupbuyStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMasterId() {
                return masterId;
            }

            public void setMasterId(String masterId) {
                this.masterId = masterId;
            }

            public int getMinLimitNum() {
                return minLimitNum;
            }

            public void setMinLimitNum(int minLimitNum) {
                this.minLimitNum = minLimitNum;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }

        public static class GroupbuyMasterListBean {

            /**
             * Matched against GroupbuyDetailListBean.masterId; the master itself carries only this
             * id and an image path.
             */
            private String id;
            private String imagePath;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }
    }
}
