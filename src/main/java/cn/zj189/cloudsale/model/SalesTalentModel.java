/*
 * Holds a ranking of sales people as a list of entries, each with a name, a portrait and a summed
 * amount; the accessors only store and return values, with no checks and no ordering.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The ranking of sales people.
 */
public class SalesTalentModel {

    /**
     * Null until set; entries keep the order they were given in, since nothing here sorts by
     * sumMoney.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;
        private String portrait;
        /**
         * A double, so sums can carry binary rounding error; format before showing.
         */
        private double sumMoney;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public double getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }
    }
}
