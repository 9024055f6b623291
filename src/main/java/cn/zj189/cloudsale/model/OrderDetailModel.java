/*
 * Carries the full data of one order as nested mutable beans: a wrapper with an int status and one
 * ResultBean, which in turn holds scalar order fields plus an ExtraInfoBean, an OutOrderInfo and a
 * list of ProductsBean lines. Each class only stores and returns values; nothing converts units,
 * parses text or checks that totals agree. Timestamps are long seconds, money is split between
 * String fields (payMoney, realPayMoney) and double fields (shipping, sums), and codes are int, so
 * a reader has to know each field's type before doing arithmetic on it. Reference fields stay null
 * until set.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * One order with all its details.
 */
public class OrderDetailModel {

    /**
     * Null until set, and every nested value is reached through it, so check getResult() before
     * chaining into it or a NullPointerException follows.
     */
    private ResultBean result;
    /**
     * Wrapper-level status, a separate field from ResultBean.status below; the two are set
     * independently, and 0 is also what an unset int reads as.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * Buyer name, phone and address are free Strings; this class applies no format or length
         * check to any of them.
         */
        private String buyerAddress;
        private String buyerName;
        private String buyerPhone;
        private String channel;
        private String classModel;
        /**
         * companyId, sourceCompanyId and sourceCompanyName are independent Strings; nothing here
         * ties one to another.
         */
        private String companyId;
        /**
         * Creation time in seconds.
         */
        private long createAt;
        /**
         * End of the payment time in seconds.
         */
        private long expireAt;
        /**
         * Null unless set, like outOrderInfo and products, so callers need a null check before
         * reading any nested field.
         */
        private ExtraInfoBean extraInfo;
        /**
         * flowStatus, status, type, invoiceType and isAssure are int codes whose meanings this
         * class does not define; an unset one reads as 0, indistinguishable from an explicit 0.
         */
        private int flowStatus;
        private String id;
        private String innerCode;
        private String invoiceTitle;
        private int invoiceType;
        private int isAssure;
        /**
         * Kept as a String like innerCode, so any digits keep leading zeros and are not bound by
         * the long range.
         */
        private String lastSgOrderSn;
        private String logisticsComp;
        private OutOrderInfo outOrderInfo;
        /**
         * Money held as text, unlike the double shippingFee and sums; parse before arithmetic,
         * e.g. new java.math.BigDecimal("12.50") gives 12.50, and expect NumberFormatException on
         * non-numeric text and NullPointerException on null.
         */
        private String payMoney;
        private String paySupport;
        /**
         * Payment time in seconds.
         */
        private long payTime;
        /**
         * Order lines as stored; null when never set, so test for null as well as isEmpty() before
         * looping.
         */
        private List<ProductsBean> products;
        /**
         * Same text form as payMoney; the class stores both side by side and never compares them.
         */
        private String realPayMoney;
        /**
         * Shipping time in seconds.
         */
        private long sendTime;
        private String shippingCode;
        /**
         * Order-level shipping fee as a double, a separate field from the per-piece shippingFee on
         * each ProductsBean; no code here derives one from the other.
         */
        private double shippingFee;
        private String sn;
        private String sourceCompanyId;
        private String sourceCompanyName;
        private int status;
        /**
         * sumAmount is an int count while sumPrice and sumCommission are doubles; double
         * arithmetic can show binary rounding, e.g. 0.1 + 0.2 yields 0.30000000000000004, so round
         * before display or equality checks.
         */
        private int sumAmount;
        private double sumCommission;
        private double sumPrice;
        private int type;
        private String userId;

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getClassModel() {
            return classModel;
        }

        public void setClassModel(String classModel) {
            this.classModel = classModel;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * Returns seconds, so multiply by 1000L for millisecond APIs such as new
         * java.util.Date(long): 86 400 becomes 86 400 000 ms; an unset field gives 0, which maps
         * to the epoch start.
         */
        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        /**
         * Seconds left to pay is this value minus System.currentTimeMillis() / 1000, e.g. 5 000 −
         * 4 940 leaves 60; a result at or below 0 means the window has passed, which an unset 0
         * also produces.
         */
        public long getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

        public ExtraInfoBean getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(ExtraInfoBean extraInfo) {
            this.extraInfo = extraInfo;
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

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public int getIsAssure() {
            return isAssure;
        }

        public void setIsAssure(int isAssure) {
            this.isAssure = isAssure;
        }

        public String getLastSgOrderSn() {
            return lastSgOrderSn;
        }

        public void setLastSgOrderSn(String lastSgOrderSn) {
            this.lastSgOrderSn = lastSgOrderSn;
        }

        public String getLogisticsComp() {
            return logisticsComp;
        }

        public void setLogisticsComp(String logisticsComp) {
            this.logisticsComp = logisticsComp;
        }

        public OutOrderInfo getOutOrderInfo() {
            return outOrderInfo;
        }

        public void setOutOrderInfo(OutOrderInfo outOrderInfo) {
            this.outOrderInfo = outOrderInfo;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPaySupport() {
            return paySupport;
        }

        public void setPaySupport(String paySupport) {
            this.paySupport = paySupport;
        }

        /**
         * Also seconds and 0 when never set, so 0 cannot be told apart from a missing payment
         * time.
         */
        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public String getRealPayMoney() {
            return realPayMoney;
        }

        public void setRealPayMoney(String realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        /**
         * Same unit as createAt and payTime, so the gap from payment to shipping is sendTime −
         * payTime seconds, e.g. 7 200 − 3 600 = 3 600 s, one hour.
         */
        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getShippingCode() {
            return shippingCode;
        }

        public void setShippingCode(String shippingCode) {
            this.shippingCode = shippingCode;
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

        public String getSourceCompanyId() {
            return sourceCompanyId;
        }

        public void setSourceCompanyId(String sourceCompanyId) {
            this.sourceCompanyId = sourceCompanyId;
        }

        public String getSourceCompanyName() {
            return sourceCompanyName;
        }

        public void setSourceCompanyName(String sourceCompanyName) {
            this.sourceCompanyName = sourceCompanyName;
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

        public double getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Ten String fields, each null until set; several hold URLs as plain text, which this
         * class neither checks nor loads.
         */
        public static class ExtraInfoBean {

            private String bankcardPhotoUrl;
            private String buyerRealName;
            private String cardType;
            private String creditCode;
            private String firstName;
            private String idCard;
            private String idenPhotoBackUrl;
            private String idenPhotoFaceUrl;
            private String idenPhotoHandUrl;
            private String secondName;

            public String getBankcardPhotoUrl() {
                return bankcardPhotoUrl;
            }

            public void setBankcardPhotoUrl(String bankcardPhotoUrl) {
                this.bankcardPhotoUrl = bankcardPhotoUrl;
            }

            public String getBuyerRealName() {
                return buyerRealName;
            }

            public void setBuyerRealName(String buyerRealName) {
                this.buyerRealName = buyerRealName;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public void setCreditCode(String creditCode) {
                this.creditCode = creditCode;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getIdenPhotoBackUrl() {
                return idenPhotoBackUrl;
            }

            public void setIdenPhotoBackUrl(String idenPhotoBackUrl) {
                this.idenPhotoBackUrl = idenPhotoBackUrl;
            }

            public String getIdenPhotoFaceUrl() {
                return idenPhotoFaceUrl;
            }

            public void setIdenPhotoFaceUrl(String idenPhotoFaceUrl) {
                this.idenPhotoFaceUrl = idenPhotoFaceUrl;
            }

            public String getIdenPhotoHandUrl() {
                return idenPhotoHandUrl;
            }

            public void setIdenPhotoHandUrl(String idenPhotoHandUrl) {
                this.idenPhotoHandUrl = idenPhotoHandUrl;
            }

            public String getSecondName() {
                return secondName;
            }

            public void setSecondName(String secondName) {
                this.secondName = secondName;
            }
        }

        /**
         * Three String identifiers, null until set and returned exactly as stored.
         */
        public static class OutOrderInfo {

            private String assetNo;
            private String outOrderNo;
            private String outTranscationNo;

            public String getAssetNo() {
                return assetNo;
            }

            public void setAssetNo(String assetNo) {
                this.assetNo = assetNo;
            }

            public String getOutOrderNo() {
                return outOrderNo;
            }

            public void setOutOrderNo(String outOrderNo) {
                this.outOrderNo = outOrderNo;
            }

            /**
             * The getter and setter keep the field's spelling; renaming them changes the JavaBeans
             * property name, outTranscationNo, that reflection-based tools derive from method
             * names.
             */
            public String getOutTranscationNo() {
                return outTranscationNo;
            }

            public void setOutTranscationNo(String outTranscationNo) {
                this.outTranscationNo = outTranscationNo;
            }
        }

        /**
         * One order line; unlike OrderModel's ProductsBean it has productId and a per-piece
         * shippingFee but no price, subOrderNo or subPayStatus, so the two classes are not
         * interchangeable.
         */
        public static class ProductsBean {

            /**
             * Piece count as an int; reads 0 when unset, which also zeroes any per-piece product
             * computed from it.
             */
            private int amount;
            private String barCode;
            private double finalPrice;
            private String imagePath;
            private int integral;
            private String productId;
            private String productName;
            /**
             * Shipping fee of one piece.
             */
            private double shippingFee;
            private String sku;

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

            /**
             * A double like shippingFee, while the order's payMoney is a String, so combining them
             * needs a parse step first.
             */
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

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Multiplying this per-piece fee by amount gives the line's shipping, e.g. 2.5 × 4 =
             * 10.0; nothing here stores or checks that product.
             */
            public double getShippingFee() {
                return shippingFee;
            }

            public void setShippingFee(double shippingFee) {
                this.shippingFee = shippingFee;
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
