/*
 * Holds per-product share statistics as a result that wraps a list of entries. Each entry has a
 * product name, an image and four int counts: orders, pvs, shares and uvs. The classes only store
 * and return values; nothing sums, ranks or cross-checks the counts.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The statistics of the shared products.
 */
public class ShareProductModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set; walk result and then datas with a null check at each level.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public static class DatasBean {

            private String imagePath;
            /**
             * Every count is an int that defaults to 0. A ratio such as orders over uvs needs a
             * zero check and a cast, e.g. 3 orders over 40 uvs gives 0 in int but 0.075 in double.
             */
            private int orders;
            private String productName;
            private int pvs;
            private int shares;
            private int uvs;

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getPvs() {
                return pvs;
            }

            public void setPvs(int pvs) {
                this.pvs = pvs;
            }

            public int getShares() {
                return shares;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public int getUvs() {
                return uvs;
            }

            public void setUvs(int uvs) {
                this.uvs = uvs;
            }
        }
    }
}
