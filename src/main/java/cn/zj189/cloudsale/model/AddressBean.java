/*
 * Mutable holder of one address's parts plus a contact name and phone. getDetailAddress gives the
 * whole address, either as it was set or built from the parts.
 */
package cn.zj189.cloudsale.model;

/**
 * A delivery address as the address screens pass it around in JSON.
 */
public class AddressBean {

    private String area;
    private String city;
    private String detail;
    /**
     * When this is null or empty, getDetailAddress builds the whole address from the separate
     * parts instead.
     */
    private String detailAddress;
    private String name;
    private String phone;
    private String province;
    private String street;

    public AddressBean() {
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The whole address: the one set, else province, city, area, street and detail joined (what
     * the address screen returns and its callers show and save).
     */
    public String getDetailAddress() {
        if (detailAddress != null && !detailAddress.isEmpty()) {
            return detailAddress;
        }
        StringBuilder whole = new StringBuilder();
        // Parts are joined in this order with no separator: province P, city C, area null, street
        // S and detail D give PCSD.
        for (String part : new String[]{province, city, area, street, detail}) {
            // Null parts are skipped, so with every part null the result is an empty string, not
            // null.
            if (part != null) {
                whole.append(part);
            }
        }
        return whole.toString();
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
