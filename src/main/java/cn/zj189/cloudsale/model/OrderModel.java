/*
 * Models one page of order summaries: OrderModel holds a PageBean, the PageBean holds a list of
 * ResultBean orders, and each order holds a list of ProductsBean lines. The classes only store and
 * return values. Reaching a product means walking
 * getPage().getResult().get(i).getProducts().get(j), and any level may be null if its setter never
 * ran, so each step needs a check; lists are returned as stored, so changes made through a
 * returned list show up in the model.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A page of orders.
 */
public class OrderModel {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {

        /**
         * Orders of this page in the order the list was set; null and empty are both possible and
         * mean different things to a caller that tests only one.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String buyerName;
            /**
             * A double here but a String in OrderDetailModel's ResultBean, so moving a value
             * between the two needs a conversion, e.g. String.valueOf(12.5) gives "12.5".
             */
            private double payMoney;
            private List<ProductsBean> products;
            /**
             * Order-level shipping fee; no code here adds it to payMoney or to the product prices.
             */
            private double shippingFee;
            private String sn;
            /**
             * status and type are int codes that read 0 when unset.
             */
            private int status;
            private int sumAmount;
            private double sumCommission;
            private int type;

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public static class ProductsBean {

                private int amount;
                private String barCode;
                private double finalPrice;
                private String imagePath;
                private int integral;
                /**
                 * price and finalPrice are separate doubles; this class never computes one from
                 * the other.
                 */
                private double price;
                private String productName;
                private String sku;
                /**
                 * Null when unset; kept as a String, so it is compared with equals, not ==.
                 */
                private String subOrderNo;
                /**
                 * Pay state of a Huabei sub-order; 0 while unpaid. It is an Integer because it may
                 * be missing.
                 */
                private Integer subPayStatus;

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getBarCode() {
                    return barCode;
                }

                public void setBarCode(String barCode) {
                    this.barCode = barCode;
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

                public int getIntegral() {
                    return integral;
                }

                public void setIntegral(int integral) {
                    this.integral = integral;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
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

                public String getSubOrderNo() {
                    return subOrderNo;
                }

                public void setSubOrderNo(String subOrderNo) {
                    this.subOrderNo = subOrderNo;
                }

                /**
                 * Returns the boxed value, possibly null; getSubPayStatus() == 0 unboxes and
                 * throws NullPointerException on null, whereas
                 * Integer.valueOf(0).equals(getSubPayStatus()) just returns false.
                 */
                public Integer getSubPayStatus() {
                    return subPayStatus;
                }

                /**
                 * Accepts null, which keeps the missing state distinct from 0.
                 */
                public void setSubPayStatus(Integer subPayStatus) {
                    this.subPayStatus = subPayStatus;
                }
            }
        }
    }
}
