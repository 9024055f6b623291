/*
 * Holds the points rules as a list; each rule has an int id, a name, a type name and a list of
 * IntegralParamModel inputs, each a name and a value.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The points rules.
 */
public class IntegralRuleModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private List<IntegralParamModel> params;
        private String typeName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list itself, so setting paramValue on one of its entries changes that
         * entry inside this rule.
         */
        public List<IntegralParamModel> getParams() {
            return params;
        }

        public void setParams(List<IntegralParamModel> params) {
            this.params = params;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
