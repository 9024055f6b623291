/*
 * Groups a month's commission entries with two totals. The totals are stored as given and are not
 * worked out from the list, so they can differ from a sum over its entries.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The commission records of one month with their sums.
 */
public class CommissionMonthRecordModel {

    /**
     * Null until set; each entry is a ListBean.
     */
    private List<ListBean> list;
    private double sumCommission;
    private double sumPrice;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public double getSumCommission() {
        return sumCommission;
    }

    public void setSumCommission(double sumCommission) {
        this.sumCommission = sumCommission;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    /**
     * One commission entry. sn and businessOrderNo are longs, so neither is cut off when an id
     * goes past the int limit of 2147483647.
     */
    public static class ListBean {

        /**
         * The related order number, shown when sn is 0.
         */
        private long businessOrderNo;
        private double commission;
        /**
         * Creation time in seconds.
         */
        private long createAt;
        private boolean delivered;
        /**
         * Defaults to 0 on a fresh entry, which falls in the case that shows businessOrderNo
         * instead.
         */
        private long sn;
        /**
         * An int code whose values are not fixed here; it is 0 on a fresh entry.
         */
        private int status;

        public long getBusinessOrderNo() {
            return businessOrderNo;
        }

        public void setBusinessOrderNo(long businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        /**
         * To get milliseconds, multiply by 1000: a value of 90 becomes 90000 ms.
         */
        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public boolean isDelivered() {
            return delivered;
        }

        public void setDelivered(boolean delivered) {
            this.delivered = delivered;
        }

        public long getSn() {
            return sn;
        }

        public void setSn(long sn) {
            this.sn = sn;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
