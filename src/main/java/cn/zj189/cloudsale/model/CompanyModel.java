/*
 * Lists a company's sub-companies, each with an id, a name and two int counters. The beans only
 * hold values and check nothing.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The sub-companies of a company.
 */
public class CompanyModel {

    /**
     * Null until set. The getter returns the held list, not a copy, so changes to it change this
     * model.
     */
    private List<CompanysBean> companys;

    public List<CompanysBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CompanysBean> companys) {
        this.companys = companys;
    }

    public static class CompanysBean {

        private String companyId;
        private String companyName;
        /**
         * orders and subCompanys are ints, so a fresh bean reads 0, which looks the same as a real
         * zero.
         */
        private int orders;
        private int subCompanys;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public int getSubCompanys() {
            return subCompanys;
        }

        public void setSubCompanys(int subCompanys) {
            this.subCompanys = subCompanys;
        }
    }
}
