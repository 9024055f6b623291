/*
 * Models the detail answer for one partner: a status code, plus a result that groups the partner's
 * user record, the sales orders credited to them and three income totals for the day, the week and
 * the month. The three income types have the same two fields, sum of commission and sum of price,
 * but they are separate classes, so code that handles them alike must treat each type on its own
 * or copy values across. Every nested type is a plain property holder, and any part left unset
 * reads as null or zero.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A partner with the income and orders they brought.
 */
public class PartnerDetailModel {

    private ResultBean result;
    /**
     * Status code of the answer, 0 unless set; it sits beside result rather than inside it.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * Null when the answer carries no day totals, so check it for null before reading its
         * sums.
         */
        private DayIncomeBean dayIncome;
        private MonthIncomeBean monthIncome;
        /**
         * One entry per order the partner brought; the list may be null rather than empty when
         * unset.
         */
        private List<SalesOrderListBean> salesOrderList;
        private UserBean user;
        private WeekIncomeBean weekIncome;

        public DayIncomeBean getDayIncome() {
            return dayIncome;
        }

        public void setDayIncome(DayIncomeBean dayIncome) {
            this.dayIncome = dayIncome;
        }

        public MonthIncomeBean getMonthIncome() {
            return monthIncome;
        }

        public void setMonthIncome(MonthIncomeBean monthIncome) {
            this.monthIncome = monthIncome;
        }

        public List<SalesOrderListBean> getSalesOrderList() {
            return salesOrderList;
        }

        public void setSalesOrderList(List<SalesOrderListBean> salesOrderList) {
            this.salesOrderList = salesOrderList;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public WeekIncomeBean getWeekIncome() {
            return weekIncome;
        }

        public void setWeekIncome(WeekIncomeBean weekIncome) {
            this.weekIncome = weekIncome;
        }

        public static class DayIncomeBean {

            /**
             * Both sums are doubles, so totals can show binary rounding, such as 0.1 + 0.2 giving
             * 0.30000000000000004, until they are formatted.
             */
            private double sumCommission;
            private double sumPrice;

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
        }

        /**
         * Same shape as DayIncomeBean but a distinct type, so an instance of one cannot be
         * assigned to the other.
         */
        public static class MonthIncomeBean {

            private double sumCommission;
            private double sumPrice;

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
        }

        public static class SalesOrderListBean {

            /**
             * Creation time in seconds.
             */
            private long createAt;
            private String sn;
            /**
             * Commission from this one order, held as a double like the income totals.
             */
            private double sumCommission;

            /**
             * Returns seconds, so multiply by 1000 before passing it to APIs that take
             * milliseconds: 1500000000 becomes 1500000000000.
             */
            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public double getSumCommission() {
                return sumCommission;
            }

            public void setSumCommission(double sumCommission) {
                this.sumCommission = sumCommission;
            }
        }

        public static class UserBean {

            /**
             * Registration time in seconds.
             */
            private long createAt;
            private String name;
            /**
             * List of photo addresses, null when unset.
             */
            private List<String> photoUrls;
            /**
             * Single portrait address, kept apart from photoUrls.
             */
            private String portrait;

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getPhotoUrls() {
                return photoUrls;
            }

            public void setPhotoUrls(List<String> photoUrls) {
                this.photoUrls = photoUrls;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }
        }

        /**
         * Third copy of the two-sum shape, this one for the week.
         */
        public static class WeekIncomeBean {

            private double sumCommission;
            private double sumPrice;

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
        }
    }
}
