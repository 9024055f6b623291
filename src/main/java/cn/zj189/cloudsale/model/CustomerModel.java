/*
 * Carries a list of customer summary rows, each a nested ResultBean with paired accessors and no
 * logic. The list is null until setResult is called, so to callers an empty page and a missing one
 * look different.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A page of customers.
 */
public class CustomerModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String address;
        /**
         * buyRating, level and sumOrder match the like-named CustomerBean fields in type only, and
         * nothing here converts between the two classes.
         */
        private int buyRating;
        private String id;
        /**
         * Time of the last change in milliseconds.
         */
        private long lastUpdate;
        private int level;
        private String name;
        private String phone;
        private int sumOrder;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Unlike the second-based times elsewhere in this package, this value is already in
         * milliseconds, so new java.util.Date(lastUpdate) needs no * 1000; multiplying would put
         * the date far in the future.
         */
        public long getLastUpdate() {
            return lastUpdate;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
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

        public int getSumOrder() {
            return sumOrder;
        }

        public void setSumOrder(int sumOrder) {
            this.sumOrder = sumOrder;
        }
    }
}
