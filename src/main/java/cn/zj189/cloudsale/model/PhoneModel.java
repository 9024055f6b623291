/*
 * Plain holder for a phone string, its phoneNumberId, a double price and a boolean flag; no
 * accessor performs any check.
 */
package cn.zj189.cloudsale.model;

public class PhoneModel {

    private String phone;
    private String phoneNumberId;

    private double phonePrice;

    /**
     * The accessors keep the b prefix, as isbOuterPhone and setbOuterPhone; the flag reads false
     * until it is set.
     */
    private boolean bOuterPhone;

    public String getPhone() {
        return phone;
    }

    public String getPhoneNumberId() {
        return phoneNumberId;
    }

    public double getPhonePrice() {
        return phonePrice;
    }

    public boolean isbOuterPhone() {
        return bOuterPhone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNumberId(String phoneNumberId) {
        this.phoneNumberId = phoneNumberId;
    }

    public void setPhonePrice(double phonePrice) {
        this.phonePrice = phonePrice;
    }

    public void setbOuterPhone(boolean bOuterPhone) {
        this.bOuterPhone = bOuterPhone;
    }
}
