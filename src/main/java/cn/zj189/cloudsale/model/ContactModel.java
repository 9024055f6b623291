/*
 * Holds a company's staff list; each entry carries only a phone string.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The staff of a company.
 */
public class ContactModel {

    /**
     * Null until set, and the getter returns that list itself.
     */
    private List<StaffsBean> staffs;

    public List<StaffsBean> getStaffs() {
        return staffs;
    }

    public void setStaffs(List<StaffsBean> staffs) {
        this.staffs = staffs;
    }

    public static class StaffsBean {

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
