/*
 * Holds the list of product brands under result, each an integer id with a display name.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The product brands.
 */
public class ProductBrandModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Numeric id, unlike the string ids of the class models; it reads 0 when unset.
         */
        private int id;
        private String name;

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
    }
}
