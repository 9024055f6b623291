/*
 * Holds one business order as a mutable bean whose getters return and setters assign private
 * fields directly, with no validation or derived values. Amounts and commissions are doubles and
 * every time field is a long, unlike the int forms BusinessDetailModel uses for several of the
 * same names. Its fields are the same as BusinessDetailModel's apart from that model's parsed
 * package list, and no method here converts between the two. Unset String fields read null and
 * numeric fields read 0.
 */
package cn.zj189.cloudsale.model;

public class BusinessCollectionModel {

    /**
     * Numeric id, an int as in the other business models, unlike the String id of BuddyModel.
     */
    private int id;
    private String orderNo;
    /**
     * type holds a code and typeName its text as a separate field; setting one never updates the
     * other, so both must be set to keep them in step.
     */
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
    /**
     * isDelete is an int flag that this class never consults, so a record with any value can still
     * be read and changed through its accessors.
     */
    private int isDelete;
    /**
     * Every time field here, visitTime, acceptTime, payTime, createAt and lastUpdate, is a long;
     * their unit is not fixed by this class.
     */
    private long visitTime;
    private String visitAdminId;
    private String visitAdminName;
    private String visitRemark;
    private String typeName;
    private String productId;
    private String productName;
    private String productModel;
    private int integral;
    /**
     * collectPackages is one raw String; BusinessDetailModel keeps a parsed list beside the same
     * field, but this class has no such list.
     */
    private String collectPackages;
    private long acceptTime;
    private String acceptRemark;
    /**
     * orderMoney and both commissions are doubles, so binary floating point applies: 0.1 plus 0.2
     * gives 0.30000000000000004, and totals summed from these getters may need rounding before
     * display or equality tests.
     */
    private double orderMoney;
    private long payTime;
    private double commission1;
    private double commission2;
    private long createAt;
    private long lastUpdate;
    private String customerName;
    private String customerPhone;
    private int phonenumType;
    private String address;
    private String sgOrderNum;
    private String reservTimerange;
    /**
     * Payee and payer accounts and transactionNo are stored as given strings; nothing here links
     * them to orderMoney or payTime.
     */
    private String payeeAccount;
    private String payeeRealName;
    private String payerAccount;
    private String transactionNo;

    /**
     * Getters are sorted by name rather than by field order, and each returns its field unchanged.
     */
    public String getAcceptAdminId() {
        return acceptAdminId;
    }

    public String getAcceptAdminName() {
        return acceptAdminName;
    }

    public String getAcceptRemark() {
        return acceptRemark;
    }

    public long getAcceptTime() {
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

    public double getCommission1() {
        return commission1;
    }

    public double getCommission2() {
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

    /**
     * Returns the stored double; an order whose amount was never set reads 0.0, which cannot be
     * told apart from a real zero amount.
     */
    public double getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPayTime() {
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

    /**
     * Setters are also sorted by name and assign without checks, so null strings, negative amounts
     * and zero times are all stored as given.
     */
    public void setAcceptAdminId(String acceptAdminId) {
        this.acceptAdminId = acceptAdminId;
    }

    public void setAcceptAdminName(String acceptAdminName) {
        this.acceptAdminName = acceptAdminName;
    }

    public void setAcceptRemark(String acceptRemark) {
        this.acceptRemark = acceptRemark;
    }

    public void setAcceptTime(long acceptTime) {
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

    public void setCommission1(double commission1) {
        this.commission1 = commission1;
    }

    public void setCommission2(double commission2) {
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

    /**
     * Changes only orderMoney; commission1 and commission2 are set by their own calls, so no
     * relation between the three amounts is kept here.
     */
    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayTime(long payTime) {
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

    /**
     * Stores the long unchanged and does not set visitAdminId or visitRemark, which need their own
     * setter calls.
     */
    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }
}
