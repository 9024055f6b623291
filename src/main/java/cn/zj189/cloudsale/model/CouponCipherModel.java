/*
 * Holds a list of coupons, each with its cipher, company, text, validity window, an int type, a
 * limit value and the product it applies to. Values are only stored; nothing checks that startTime
 * comes before endTime or that the product fields agree.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * The password coupons.
 */
public class CouponCipherModel {

    /**
     * Null until set; the getter returns the list itself.
     */
    private List<CouponciphersBean> couponciphers;

    public List<CouponciphersBean> getCouponciphers() {
        return couponciphers;
    }

    public void setCouponciphers(List<CouponciphersBean> couponciphers) {
        this.couponciphers = couponciphers;
    }

    /**
     * Static nested, so a bean can be built on its own; every String is null and every number 0
     * until set.
     */
    public static class CouponciphersBean {

        private String cipher;
        private String companyId;
        private String descr;
        /**
         * End of validity in seconds.
         */
        private long endTime;
        private String id;
        /**
         * A double with no unit fixed here; it is 0 on a fresh bean.
         */
        private double limitValue;
        private String name;
        /**
         * Start of validity in seconds.
         */
        private long startTime;
        /**
         * An int code whose values are not spelled out here; it is 0 on a fresh bean.
         */
        private int type;
        /**
         * The useProduct fields are five separate properties; setting one does not change the
         * others.
         */
        private String useProductClassModel;
        /**
         * A double, so binary rounding applies: 0.1 summed three times gives 0.30000000000000004,
         * not 0.3.
         */
        private double useProductFinalPrice;
        private String useProductId;
        private String useProductImage;
        private String useProductName;

        public String getCipher() {
            return cipher;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        /**
         * To test validity against System.currentTimeMillis(), divide that value by 1000 first.
         * For example, 1500000 ms compares as 1500, which lies inside a window with startTime 1000
         * and endTime 2000.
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

        public double getLimitValue() {
            return limitValue;
        }

        public void setLimitValue(double limitValue) {
            this.limitValue = limitValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUseProductClassModel() {
            return useProductClassModel;
        }

        public void setUseProductClassModel(String useProductClassModel) {
            this.useProductClassModel = useProductClassModel;
        }

        public double getUseProductFinalPrice() {
            return useProductFinalPrice;
        }

        public void setUseProductFinalPrice(double useProductFinalPrice) {
            this.useProductFinalPrice = useProductFinalPrice;
        }

        public String getUseProductId() {
            return useProductId;
        }

        public void setUseProductId(String useProductId) {
            this.useProductId = useProductId;
        }

        public String getUseProductImage() {
            return useProductImage;
        }

        public void setUseProductImage(String useProductImage) {
            this.useProductImage = useProductImage;
        }

        public String getUseProductName() {
            return useProductName;
        }

        public void setUseProductName(String useProductName) {
            this.useProductName = useProductName;
        }
    }
}
