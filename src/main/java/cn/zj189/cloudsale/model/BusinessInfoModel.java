/*
 * Holds a short business order summary of fifteen fields, each also present in
 * BusinessCollectionModel and BusinessDetailModel, reached through direct getters and setters with
 * no validation. Times are long and id is int, the same types the collection model uses, so values
 * copy across from it without casts.
 */
package cn.zj189.cloudsale.model;

public class BusinessInfoModel {

    /**
     * Fields are declared in name order, the same order as their getters and setters.
     */
    private String companyId;
    private String companyName;
    private long createAt;
    private String customerName;
    private String customerPhone;
    private int id;
    private long lastUpdate;
    private String level;
    private String productId;
    private String productModel;
    private String productName;
    private String remark;
    private String salerId;
    private String salerName;
    /**
     * status is an int code with no constants here; a summary never given one reads 0.
     */
    private int status;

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

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getLevel() {
        return level;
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

    public String getSalerId() {
        return salerId;
    }

    public String getSalerName() {
        return salerName;
    }

    public int getStatus() {
        return status;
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

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    /**
     * Stores any int without checks and changes no other field, so lastUpdate must be set by its
     * own call if it should track the change.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
