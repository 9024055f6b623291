/*
 * Carries one order line as plain properties: quantity, product identity, prices, shipping fee,
 * seller, and a nested holder for a single string value. No method works out one field from
 * another.
 */
package cn.zj189.cloudsale.model;

/**
 * One line of the order being confirmed.
 */
public class CartListModel {

    /**
     * An int quantity, 0 on a fresh instance.
     */
    private int amount;
    /**
     * Null until set. The getter hands back the held CipherInfoBean itself, so calling setValue on
     * it changes this line too.
     */
    private CipherInfoBean cipherInfo;
    private String classModel;
    private String companyName;
    private String id;
    private String imagePath;
    /**
     * Set apart from productPrice; nothing here computes one from the other or from amount.
     */
    private double productFinalPrice;
    private String productId;
    private String productName;
    private double productPrice;
    /**
     * A per-line fee held as a double, so binary rounding applies: 0.1 + 0.2 yields
     * 0.30000000000000004 rather than exactly 0.3.
     */
    private double shippingFee;
    private String sku;

    /**
     * Leaves every String and cipherInfo null and every number at 0.
     */
    public CartListModel() {
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public CipherInfoBean getCipherInfo() {
        return cipherInfo;
    }

    public void setCipherInfo(CipherInfoBean cipherInfo) {
        this.cipherInfo = cipherInfo;
    }

    public String getClassModel() {
        return classModel;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public double getProductFinalPrice() {
        return productFinalPrice;
    }

    public void setProductFinalPrice(double productFinalPrice) {
        this.productFinalPrice = productFinalPrice;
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

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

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

    /**
     * Static nested, so it can be created without a CartListModel; it wraps one string and holds
     * nothing else.
     */
    public static class CipherInfoBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
