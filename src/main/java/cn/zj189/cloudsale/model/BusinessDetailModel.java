/*
 * Holds one business order in detailed form: the same named fields as BusinessCollectionModel plus
 * collectPackagesDto, a list of nested CollectPackagesDtoBean entries each describing one field by
 * name, code, value, type, sort position and limits. The raw collectPackages String and that list
 * are stored independently; neither setter fills or clears the other, so a caller that needs them
 * to agree must set both. Several numeric fields are ints where the collection model uses double
 * or long, so values moving between the models need conversion. All access goes through direct
 * getters and setters with no validation.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

public class BusinessDetailModel {

    /**
     * Field names follow BusinessCollectionModel one for one, so the two can be mapped by name
     * except where the numeric types differ.
     */
    private int id;
    private String orderNo;
    private String type;
    private String channel;
    private int status;
    private String remark;
    private String level;
    private String salerId;
    private String salerName;
    private String acceptAdminId;
    private String acceptAdminName;
    private String companyId;
    private String companyName;
    private int isDelete;
    private long visitTime;
    private String visitAdminId;
    private String visitAdminName;
    private String visitRemark;
    private String typeName;
    private String productId;
    private String productName;
    private String productModel;
    private int integral;
    private String collectPackages;
    /**
     * acceptTime and payTime are ints here while visitTime, createAt and lastUpdate stay long; a
     * long time copied in from BusinessCollectionModel needs a narrowing cast that keeps the low
     * 32 bits, so (int) 4294967296L gives 0.
     */
    private int acceptTime;
    private String acceptRemark;
    /**
     * orderMoney and both commissions are ints, holding whole units only: casting a double 12.75
     * from BusinessCollectionModel gives 12, since the cast truncates toward zero.
     */
    private int orderMoney;
    private int payTime;
    private int commission1;
    private int commission2;
    private long createAt;
    private long lastUpdate;
    private String customerName;
    private String customerPhone;
    private int phonenumType;
    private String address;
    private String sgOrderNum;
    private String reservTimerange;
    private String payeeAccount;
    private String payeeRealName;
    private String payerAccount;
    private String transactionNo;
    /**
     * Parsed package entries; null until setCollectPackagesDto runs, and the list passed in is
     * kept by reference, so later changes made through the caller's handle show here too.
     */
    private List<CollectPackagesDtoBean> collectPackagesDto;

    public String getAcceptAdminId() {
        return acceptAdminId;
    }

    public String getAcceptAdminName() {
        return acceptAdminName;
    }

    public String getAcceptRemark() {
        return acceptRemark;
    }

    public int getAcceptTime() {
        return acceptTime;
    }

    public String getAddress() {
        return address;
    }

    public String getChannel() {
        return channel;
    }

    public String getCollectPackages() {
        return collectPackages;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing entries changes this model's
     * list.
     */
    public List<CollectPackagesDtoBean> getCollectPackagesDto() {
        return collectPackagesDto;
    }

    public int getCommission1() {
        return commission1;
    }

    public int getCommission2() {
        return commission2;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getLevel() {
        return level;
    }

    public int getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayTime() {
        return payTime;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public String getPayeeRealName() {
        return payeeRealName;
    }

    public String getPayerAccount() {
        return payerAccount;
    }

    public int getPhonenumType() {
        return phonenumType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    public String getReservTimerange() {
        return reservTimerange;
    }

    public String getSalerId() {
        return salerId;
    }

    public String getSalerName() {
        return salerName;
    }

    public String getSgOrderNum() {
        return sgOrderNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVisitAdminId() {
        return visitAdminId;
    }

    public String getVisitAdminName() {
        return visitAdminName;
    }

    public String getVisitRemark() {
        return visitRemark;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public void setAcceptAdminId(String acceptAdminId) {
        this.acceptAdminId = acceptAdminId;
    }

    public void setAcceptAdminName(String acceptAdminName) {
        this.acceptAdminName = acceptAdminName;
    }

    public void setAcceptRemark(String acceptRemark) {
        this.acceptRemark = acceptRemark;
    }

    public void setAcceptTime(int acceptTime) {
        this.acceptTime = acceptTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCollectPackages(String collectPackages) {
        this.collectPackages = collectPackages;
    }

    /**
     * Stores the reference as given, including null or an empty list, and does not parse or update
     * the collectPackages String.
     */
    public void setCollectPackagesDto(List<CollectPackagesDtoBean> collectPackagesDto) {
        this.collectPackagesDto = collectPackagesDto;
    }

    public void setCommission1(int commission1) {
        this.commission1 = commission1;
    }

    public void setCommission2(int commission2) {
        this.commission2 = commission2;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public void setPayeeRealName(String payeeRealName) {
        this.payeeRealName = payeeRealName;
    }

    public void setPayerAccount(String payerAccount) {
        this.payerAccount = payerAccount;
    }

    public void setPhonenumType(int phonenumType) {
        this.phonenumType = phonenumType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReservTimerange(String reservTimerange) {
        this.reservTimerange = reservTimerange;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public void setSgOrderNum(String sgOrderNum) {
        this.sgOrderNum = sgOrderNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVisitAdminId(String visitAdminId) {
        this.visitAdminId = visitAdminId;
    }

    public void setVisitAdminName(String visitAdminName) {
        this.visitAdminName = visitAdminName;
    }

    public void setVisitRemark(String visitRemark) {
        this.visitRemark = visitRemark;
    }

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    /**
     * Static nested bean for one entry of collectPackagesDto; being static it needs no enclosing
     * BusinessDetailModel instance, so entries can be built alone, collected into a list and
     * passed to setCollectPackagesDto.
     */
    public static class CollectPackagesDtoBean {

        /**
         * fieldValue is text whatever valueType says, so a numeric entry arrives as a string and a
         * reader must parse it.
         */
        private String fieldValue;
        private String fieldName;
        /**
         * sort is an int position, but nothing here orders the list by it; a reader wanting that
         * order must sort, for example with
         * Comparator.comparingInt(CollectPackagesDtoBean::getSort).
         */
        private int sort;
        /**
         * required is an int rather than a boolean; any int is accepted and an entry never set
         * reads 0.
         */
        private int required;
        /**
         * mainValue and maxValue are stored apart with no check between them, so setMaxValue
         * accepts a number below mainValue.
         */
        private int mainValue;
        private int maxValue;
        private String valueType;
        /**
         * fieldType is an int while valueType is a String, so the two type fields are read and
         * compared differently; fieldCode and fieldName are likewise separate strings set by
         * separate calls.
         */
        private String fieldCode;
        private int fieldType;

        /**
         * Getters in the nested bean are sorted by name and return their fields unchanged.
         */
        public String getFieldCode() {
            return fieldCode;
        }

        public String getFieldName() {
            return fieldName;
        }

        public int getFieldType() {
            return fieldType;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public int getMainValue() {
            return mainValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getRequired() {
            return required;
        }

        public int getSort() {
            return sort;
        }

        public String getValueType() {
            return valueType;
        }

        /**
         * Setters assign directly; nothing here ties fieldValue to valueType or to mainValue and
         * maxValue.
         */
        public void setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldType(int fieldType) {
            this.fieldType = fieldType;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public void setMainValue(int mainValue) {
            this.mainValue = mainValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Stores the text only; a fieldValue already set is not checked again against the new
         * type.
         */
        public void setValueType(String valueType) {
            this.valueType = valueType;
        }
    }
}
