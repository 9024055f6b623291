/*
 * Pairs one customer record with a list of work log entries, each kept in its own nested bean with
 * plain getters and setters. Nothing links the two: the log entries carry no customer id, so they
 * belong to the customer only by sitting in the same object. Both top-level fields are null until
 * set.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A customer with the work log kept on them.
 */
public class CustomerDetailModel {

    private CustomerBean customer;
    private List<WorkLogListBean> workLogList;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    /**
     * Returns the stored list itself, so changes made through it change this model.
     */
    public List<WorkLogListBean> getWorkLogList() {
        return workLogList;
    }

    public void setWorkLogList(List<WorkLogListBean> workLogList) {
        this.workLogList = workLogList;
    }

    /**
     * A mutable customer record; its explicit no-argument constructor does nothing beyond what the
     * default would, so every field starts as null or 0.
     */
    public static class CustomerBean {

        private String address;
        /**
         * buyRating, level and sumOrder are plain ints with no range check, so any int, negatives
         * included, is stored as given.
         */
        private int buyRating;
        private String email;
        private String id;
        private int level;
        private String name;
        private String phone;
        private String purpose;
        private int sumOrder;
        private String target;

        public CustomerBean() {
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getBuyRating() {
            return buyRating;
        }

        public void setBuyRating(int buyRating) {
            this.buyRating = buyRating;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public int getSumOrder() {
            return sumOrder;
        }

        public void setSumOrder(int sumOrder) {
            this.sumOrder = sumOrder;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * One log entry; entries keep whatever order the list was given in, since nothing here sorts
     * by createAt.
     */
    public static class WorkLogListBean {

        private String content;
        /**
         * Creation time in seconds.
         */
        private long createAt;
        private String id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The value is in seconds, so multiply by 1000L before making a java.util.Date; for
         * example, 1,500,000,000 becomes 1,500,000,000,000 ms.
         */
        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
