/*
 * Holds one month's bonus entries, that month's total and the list of months that have bonuses.
 * Each entry records when it was made, who it came from, its amount, name, source id and type
 * code.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The bonuses of one month, with the months that have bonuses.
 */
public class BonusModel {

    private List<BonusesBean> bonuses;
    /**
     * The total arrives as its own value; nothing here checks it against the sum of the entries'
     * money.
     */
    private double monthBonus;
    /**
     * Month labels are plain strings; this class does not fix their format.
     */
    private List<String> yearMonths;

    public List<BonusesBean> getBonuses() {
        return bonuses;
    }

    public void setBonuses(List<BonusesBean> bonuses) {
        this.bonuses = bonuses;
    }

    public double getMonthBonus() {
        return monthBonus;
    }

    public void setMonthBonus(double monthBonus) {
        this.monthBonus = monthBonus;
    }

    public List<String> getYearMonths() {
        return yearMonths;
    }

    public void setYearMonths(List<String> yearMonths) {
        this.yearMonths = yearMonths;
    }

    public static class BonusesBean {

        /**
         * Creation time in seconds.
         */
        private long createAt;
        private String fromUserName;
        private double money;
        private String name;
        /**
         * sourceId and type are kept as received, a string and an int code, with no mapping here.
         */
        private String sourceId;
        private int type;

        /**
         * The value is in seconds; multiply it by 1000 before passing it to java.util.Date.
         */
        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
