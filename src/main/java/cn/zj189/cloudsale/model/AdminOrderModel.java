/*
 * Holds one page of admin orders as a list of ResultBean rows. Each row carries the company name,
 * creation time, three int status codes, an id, the sn text and the ordered products, each with an
 * image path and a name. PageBean has no fields of its own and only encloses the row type.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A page of orders for the admin order list. The rows are the PageBean.ResultBean type.
 */
public class AdminOrderModel {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<PageBean.ResultBean> result;

    public List<PageBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<PageBean.ResultBean> result) {
        this.result = result;
    }

    public static class PageBean {

        public static class ResultBean {

            private String companyName;
            /**
             * Creation time in seconds; the list also uses it as the cursor of the next page.
             */
            private long createAt;
            /**
             * flowStatus, status and type are kept as raw ints; nothing in this class turns them
             * into text.
             */
            private int flowStatus;
            private String id;
            /**
             * Each product entry has only an image path and a product name; the list is null until
             * set.
             */
            private List<ProductsBean> products;
            /**
             * sn and id are separate strings; nothing here derives one from the other.
             */
            private String sn;
            private int status;
            private int type;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            /**
             * The value is in seconds, so building a Java Date needs a factor of 1000: 1000
             * seconds become 1000000 milliseconds.
             */
            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public int getFlowStatus() {
                return flowStatus;
            }

            public void setFlowStatus(int flowStatus) {
                this.flowStatus = flowStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public static class ProductsBean {

                private String imagePath;
                private String productName;

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }
            }
        }
    }
}
