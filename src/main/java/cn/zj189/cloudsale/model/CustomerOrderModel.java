/*
 * Holds a status code and a list of orders, each order with its buyer, totals and a nested list of
 * product lines. The order totals are stored as given rather than summed from the products, so
 * nothing keeps sumAmount or sumPrice in step with the lines. All the types here are plain mutable
 * beans.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The orders of a customer.
 */
public class CustomerOrderModel {

    private List<ResultBean> result;
    /**
     * Stored as a raw int whose meaning this class does not define; it reads 0 until set.
     */
    private int status;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        private String buyerName;
        private List<ProductsBean> products;
        /**
         * Prices, commission and shippingFee are doubles, so adding them can give results such as
         * 0.1 + 0.2 = 0.30000000000000004; round before showing money.
         */
        private double shippingFee;
        private String sn;
        /**
         * Kept independently of products: for lines with amounts 2 and 3 a matching total would be
         * 5, but any other value is accepted.
         */
        private int sumAmount;
        private double sumCommission;
        private double sumPrice;

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        /**
         * Returns the stored list reference, which is null when never set.
         */
        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public double getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(double shippingFee) {
            this.shippingFee = shippingFee;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(int sumAmount) {
            this.sumAmount = sumAmount;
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
         * One product line, kept as a static nested class so it can be built without an enclosing
         * ResultBean instance.
         */
        public static class ProductsBean {

            private int amount;
            private double finalPrice;
            private String imagePath;
            private String productName;
            private String sku;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public double getFinalPrice() {
                return finalPrice;
            }

            public void setFinalPrice(double finalPrice) {
                this.finalPrice = finalPrice;
            }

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

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }
        }
    }
}
