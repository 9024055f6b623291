/*
 * Keeps one process-wide bean behind a class-level lock, used only by getInstance, clear and
 * setInstance; the property getters and setters take no lock. Screens read and write the shared
 * bean, and clear() ends its life. The next getInstance() then builds a fresh bean whose objects
 * are null and whose flags are false. setInstance copies the 20 properties ConfirmPaymentTempBean
 * has and leaves the other 5 alone. If clear() runs between taking a copy and writing it back, the
 * write lands in a new bean whose buyer, address, remark and group-buy flag are empty.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * What the buyer entered for the order being confirmed: buyer, address, remark and the identity
 * and bank card documents with the flags that say which are needed. One instance is shared by the
 * confirmation and the document screens; those screens edit a ConfirmPaymentTempBean copy and
 * write it back with setInstance. The properties shared with ConfirmPaymentTempBean have the same
 * names, so the copy can be made by a JSON round trip.
 */
public class ConfirmPaymentBean {

    /**
     * Static, so the bean outlives any one screen and stays until clear() runs or the process
     * ends.
     */
    private static ConfirmPaymentBean instance;

    private AddressBean address;
    private String bankBack;
    private String bankFront;
    private String buyerName;
    private String buyerPhone;
    private String classModel;
    private String enterprise;
    private String firstName;
    private String front;
    /**
     * Not among the properties setInstance writes, so only setGroupBuy changes it.
     */
    private boolean groupBuy;
    private String hand;
    private String id;
    private String lastName;
    private String name;
    /**
     * The need flags, openGzt and openYzwh are primitive booleans, so a fresh bean reads all of
     * them as false.
     */
    private boolean needBankBack;
    private boolean needId;
    private boolean needPhoto;
    private boolean openGzt;
    private boolean openYzwh;
    private List<String> paths;
    private List<String> paths2;
    private String remark;
    private String reverse;
    private String showMessage;
    /**
     * A plain String; nothing in this class limits its values.
     */
    private String type;

    /**
     * Synchronized on the class, so two threads calling it at once get the same bean instead of
     * each making one.
     */
    public static synchronized ConfirmPaymentBean getInstance() {
        if (instance == null) {
            instance = new ConfirmPaymentBean();
        }
        return instance;
    }

    /**
     * Drops the shared bean; the next getInstance() returns an empty one.
     */
    public static synchronized void clear() {
        // Only the static reference is dropped. A caller still holding the old bean keeps reading
        // and writing it, and those changes no longer reach getInstance().
        instance = null;
    }

    /**
     * Writes an edited copy back into the shared bean. Only the properties the copy has are
     * replaced; buyer, address, remark and the group-buy flag stay as they are.
     */
    public static synchronized void setInstance(ConfirmPaymentTempBean temp) {
        // Goes through getInstance(), which takes the same class lock again (Java monitors are
        // reentrant), so a cleared bean is rebuilt here before the copy.
        ConfirmPaymentBean bean = getInstance();
        // A null temp throws NullPointerException here, before any property is changed.
        bean.setBankBack(temp.getBankBack());
        bean.setBankFront(temp.getBankFront());
        bean.setClassModel(temp.getClassModel());
        bean.setEnterprise(temp.getEnterprise());
        bean.setFirstName(temp.getFirstName());
        bean.setFront(temp.getFront());
        bean.setHand(temp.getHand());
        bean.setId(temp.getId());
        bean.setLastName(temp.getLastName());
        bean.setName(temp.getName());
        bean.setNeedBankBack(temp.isNeedBankBack());
        bean.setNeedId(temp.isNeedId());
        bean.setNeedPhoto(temp.isNeedPhoto());
        bean.setOpenGzt(temp.isOpenGzt());
        bean.setOpenYzwh(temp.isOpenYzwh());
        // The lists are stored by reference, so the bean and the copy share the same List objects,
        // and a later change to either list shows through both.
        bean.setPaths(temp.getPaths());
        bean.setPaths2(temp.getPaths2());
        bean.setReverse(temp.getReverse());
        bean.setShowMessage(temp.getShowMessage());
        // The order of these calls has no effect: each sets its own field, and no write depends on
        // another.
        bean.setType(temp.getType());
    }

    /**
     * Returns the held AddressBean itself, so a change made through it changes the shared bean.
     */
    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getBankBack() {
        return bankBack;
    }

    public void setBankBack(String bankBack) {
        this.bankBack = bankBack;
    }

    public String getBankFront() {
        return bankFront;
    }

    public void setBankFront(String bankFront) {
        this.bankFront = bankFront;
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

    public String getClassModel() {
        return classModel;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public boolean isGroupBuy() {
        return groupBuy;
    }

    public void setGroupBuy(boolean groupBuy) {
        this.groupBuy = groupBuy;
    }

    public String getHand() {
        return hand;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNeedBankBack() {
        return needBankBack;
    }

    public void setNeedBankBack(boolean needBankBack) {
        this.needBankBack = needBankBack;
    }

    public boolean isNeedId() {
        return needId;
    }

    public void setNeedId(boolean needId) {
        this.needId = needId;
    }

    public boolean isNeedPhoto() {
        return needPhoto;
    }

    public void setNeedPhoto(boolean needPhoto) {
        this.needPhoto = needPhoto;
    }

    public boolean isOpenGzt() {
        return openGzt;
    }

    public void setOpenGzt(boolean openGzt) {
        this.openGzt = openGzt;
    }

    public boolean isOpenYzwh() {
        return openYzwh;
    }

    public void setOpenYzwh(boolean openYzwh) {
        this.openYzwh = openYzwh;
    }

    /**
     * Returns the stored list itself; it is null until set.
     */
    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public List<String> getPaths2() {
        return paths2;
    }

    public void setPaths2(List<String> paths2) {
        this.paths2 = paths2;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReverse() {
        return reverse;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
