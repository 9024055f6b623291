/*
 * Wraps a message, an int status and a ResultBeanX page object, which in turn holds a list of
 * ResultBean product records, paging numbers and an empty DataBean. A caller reaches a product
 * through getResult().getResult().get(i), and both the outer and the inner result return null
 * until they are set. ResultBean fields pass through plain accessors; the boolean isSelect is read
 * by isSelect() and written by setSelect(boolean). No method computes, copies or validates values,
 * so lists come back as the same references that were stored.
 */
package cn.zj189.cloudsale.model;

import java.util.ArrayList;
import java.util.List;

public class ProductModel {

    private String message;
    /**
     * The type is named ResultBeanX to keep it apart from the nested ResultBean list items it
     * holds, since both are declared in this file.
     */
    private ResultBeanX result;
    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBeanX getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBeanX result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The paging values page, prevPage, nextPage, first, size, totalCount and totalPage are stored
     * independently, and nothing here derives one from another. For example, with totalCount 45
     * and size 10, totalPage still reads whatever was set, not 5.
     */
    public static class ResultBeanX {

        private DataBean data;
        private int first;
        private int nextPage;
        private int page;
        private int prevPage;
        /**
         * The product list is stored by reference and is null until set, so callers must handle a
         * missing list separately from an empty one.
         */
        private List<ResultBean> result;
        /**
         * runtime is a long, while every paging count beside it is an int.
         */
        private long runtime;
        private int size;
        private int totalCount;
        private int totalPage;
        private boolean autoCount;

        public DataBean getData() {
            return data;
        }

        public int getFirst() {
            return first;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPage() {
            return page;
        }

        public int getPrevPage() {
            return prevPage;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public long getRuntime() {
            return runtime;
        }

        public int getSize() {
            return size;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public boolean isAutoCount() {
            return autoCount;
        }

        public void setAutoCount(boolean autoCount) {
            this.autoCount = autoCount;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPrevPage(int prevPage) {
            this.prevPage = prevPage;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public void setRuntime(long runtime) {
            this.runtime = runtime;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * DataBean has no fields or methods, so getData returns either null or an instance that
         * carries no readable data.
         */
        public static class DataBean {
        }

        public static class ResultBean {

            private String adImage;
            private String bizType;
            private String classModel;
            /**
             * commission, finalPrice, price and shippingFee are doubles, and no relation among
             * them is enforced. finalPrice is not computed from price and discount here, so with a
             * price of 100 and a discount of 10 it still holds whatever was set.
             */
            private double commission;

            private String companyId;
            /**
             * createAt and lastUpdate are longs, unlike the int fields of the same names in
             * PartnerModel.ResultBean.
             */
            private long createAt;
            private String descr;
            /**
             * discount is an int, so a value such as 8.5 cannot be stored.
             */
            private int discount;
            private String extra;
            private double finalPrice;

            private int followers;      //关注人数
            private String id;

            /**
             * The field is declared as ArrayList rather than List, so setImagePath accepts only an
             * ArrayList, and a caller holding another List type has to wrap it, e.g. new
             * ArrayList<>(list). The getter returns the stored reference, so changes made through
             * it show up in this record.
             */
            private ArrayList<String> imagePath;
            /**
             * imageStr sits beside imagePath, and no code keeps the two in step.
             */
            private String imageStr;

            private int isRecommend;        //是否推荐

            /**
             * The getter is isSelect() and the setter is setSelect(boolean), whose parameter
             * select is assigned without this. because the names differ; the field defaults to
             * false.
             */
            private boolean isSelect;

            /**
             * isTransboundary and isRecommend are ints, not booleans, so checks must compare them
             * against a number.
             */
            private int isTransboundary;
            private long lastUpdate;
            private String name;
            private double price;
            private String productType;
            /**
             * pv, sales and followers are independent int counters that default to 0 and change
             * only through their setters.
             */
            private int pv;
            private int sales;
            private double shippingFee;
            private int type;

            public String getAdImage() {
                return adImage;
            }

            public String getBizType() {
                return bizType;
            }

            public String getClassModel() {
                return classModel;
            }

            public double getCommission() {
                return commission;
            }

            public String getCompanyId() {
                return companyId;
            }

            public long getCreateAt() {
                return createAt;
            }

            public String getDescr() {
                return descr;
            }

            public int getDiscount() {
                return discount;
            }

            public String getExtra() {
                return extra;
            }

            public double getFinalPrice() {
                return finalPrice;
            }

            public int getFollowers() {
                return followers;
            }

            public String getId() {
                return id;
            }

            public ArrayList<String> getImagePath() {
                return imagePath;
            }

            public String getImageStr() {
                return imageStr;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public int getIsTransboundary() {
                return isTransboundary;
            }

            public long getLastUpdate() {
                return lastUpdate;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getProductType() {
                return productType;
            }

            public int getPv() {
                return pv;
            }

            public int getSales() {
                return sales;
            }

            public double getShippingFee() {
                return shippingFee;
            }

            public int getType() {
                return type;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setAdImage(String adImage) {
                this.adImage = adImage;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public void setClassModel(String classModel) {
                this.classModel = classModel;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public void setFinalPrice(double finalPrice) {
                this.finalPrice = finalPrice;
            }

            public void setFollowers(int followers) {
                this.followers = followers;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImagePath(ArrayList<String> imagePath) {
                this.imagePath = imagePath;
            }

            public void setImageStr(String imageStr) {
                this.imageStr = imageStr;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public void setIsTransboundary(int isTransboundary) {
                this.isTransboundary = isTransboundary;
            }

            public void setLastUpdate(long lastUpdate) {
                this.lastUpdate = lastUpdate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setPv(int pv) {
                this.pv = pv;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setShippingFee(double shippingFee) {
                this.shippingFee = shippingFee;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
