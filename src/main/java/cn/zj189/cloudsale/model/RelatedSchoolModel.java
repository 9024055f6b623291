/*
 * Holds the list of related schools under result; each entry carries only a name.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The schools a product can be bought for.
 */
public class RelatedSchoolModel {

    /**
     * Null when unset rather than an empty list.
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
