/*
 * Holds one coupon as plain mutable fields, each read and written through a matching getter and
 * setter with no checks, so any value, including null strings or negative counts, is stored as
 * given. The two validity times and the two counts are kept as raw numbers, and callers work out
 * the remaining count and whether the coupon is valid themselves.
 */
package cn.zj189.cloudsale.model;

/**
 * A coupon. amount is how many were issued and useAmount how many are used, so amount - useAmount
 * remain.
 */
public class CouponModel {

    /**
     * Nothing ties amount to useAmount, so useAmount can be set above amount and amount -
     * useAmount then goes negative; for example, 5 - 7 gives -2.
     */
    private int amount;
    private String companyId;
    private String descr;
    /**
     * End of validity in seconds.
     */
    private long endTime;
    private String id;
    private double limitValue;
    private String name;
    /**
     * Start of validity in seconds.
     */
    private long startTime;
    private int type;
    private int useAmount;
    /**
     * The four useProduct fields are independent strings, and any of them is null while unset, so
     * read them with a null check.
     */
    private String useProductClassModel;
    private String useProductId;
    private String useProductImage;
    private String useProductName;

    /**
     * Returns 0 until setAmount is called, because int fields default to zero.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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
     * The value is in seconds, so a java.util.Date needs endTime * 1000; 1,600,000,000 becomes
     * 1,600,000,000,000 ms. Because the field is a long, that product is computed in long
     * arithmetic, whereas in int it would overflow.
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

    /**
     * Uses the same unit as getEndTime, and a startTime later than endTime is not rejected here.
     */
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

    public int getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(int useAmount) {
        this.useAmount = useAmount;
    }

    public String getUseProductClassModel() {
        return useProductClassModel;
    }

    public void setUseProductClassModel(String useProductClassModel) {
        this.useProductClassModel = useProductClassModel;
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
