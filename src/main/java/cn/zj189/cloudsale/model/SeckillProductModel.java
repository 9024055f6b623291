/*
 * Holds one seckill campaign as a result with two parts: a master bean that carries the campaign
 * image, and a list of product entries with prices, stock, sales count, status and a start and end
 * time in seconds. Every class only stores and returns values. Nothing here checks that the start
 * comes before the end, or that sales and stock stay in range. To read a product, a caller walks
 * result, then seckillProductList, then one entry, and must guard each step against null.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A seckill campaign with its products.
 */
public class SeckillProductModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set, so check getSeckillMaster before calling getImagePath.
         */
        private SeckillMasterBean seckillMaster;
        /**
         * Null until set; a null list and an empty list are separate cases for a caller.
         */
        private List<SeckillProductListBean> seckillProductList;

        public SeckillMasterBean getSeckillMaster() {
            return seckillMaster;
        }

        public void setSeckillMaster(SeckillMasterBean seckillMaster) {
            this.seckillMaster = seckillMaster;
        }

        public List<SeckillProductListBean> getSeckillProductList() {
            return seckillProductList;
        }

        public void setSeckillProductList(List<SeckillProductListBean> seckillProductList) {
            this.seckillProductList = seckillProductList;
        }

        public static class SeckillMasterBean {

            private String imagePath;

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }

        public static class SeckillProductListBean {

            private String adImage;
            /**
             * Defaults to 0 until set; no bound against seckillStock is enforced here.
             */
            private int alreadySaleNum;
            private String classModel;
            /**
             * A double, so money can carry binary rounding error, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004; format before showing.
             */
            private double commission;
            private String companyId;
            /**
             * End time in seconds.
             */
            private long endTime;
            private String id;
            private String productName;
            /**
             * Also a double, with the same rounding concern as commission.
             */
            private double seckillPrice;
            /**
             * Raw status int, 0 until set; no meaning is fixed for its values here.
             */
            private int seckillStatus;
            private int seckillStock;
            /**
             * Start time in seconds.
             */
            private long startTime;

            public String getAdImage() {
                return adImage;
            }

            public void setAdImage(String adImage) {
                this.adImage = adImage;
            }

            public int getAlreadySaleNum() {
                return alreadySaleNum;
            }

            public void setAlreadySaleNum(int alreadySaleNum) {
                this.alreadySaleNum = alreadySaleNum;
            }

            public String getClassModel() {
                return classModel;
            }

            public void setClassModel(String classModel) {
                this.classModel = classModel;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            /**
             * Seconds, not milliseconds: multiply by 1000L before building a java.util.Date, e.g.
             * 60 becomes 60000.
             */
            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getSeckillPrice() {
                return seckillPrice;
            }

            public void setSeckillPrice(double seckillPrice) {
                this.seckillPrice = seckillPrice;
            }

            public int getSeckillStatus() {
                return seckillStatus;
            }

            public void setSeckillStatus(int seckillStatus) {
                this.seckillStatus = seckillStatus;
            }

            public int getSeckillStock() {
                return seckillStock;
            }

            public void setSeckillStock(int seckillStock) {
                this.seckillStock = seckillStock;
            }

            /**
             * Same unit as getEndTime: seconds, so multiply by 1000L for millisecond APIs.
             */
            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }
        }
    }
}
