/*
 * A standalone bean with the 20 properties that ConfirmPaymentBean.setInstance reads. It has no
 * address, buyer, remark or group-buy property, so a copy does not carry those values. It holds no
 * shared state, so a screen can keep its own instance and throw it away without touching the
 * shared bean.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * A working copy of ConfirmPaymentBean, made by a JSON round trip and written back with
 * ConfirmPaymentBean.setInstance. The shared properties have the same names in both classes.
 */
public class ConfirmPaymentTempBean {

    /**
     * Each field name must match the ConfirmPaymentBean property of the same name, because the
     * JSON copy pairs them by name; a renamed field here is left at null or false after the copy.
     */
    private String bankBack;
    private String bankFront;
    private String classModel;
    private String enterprise;
    private String firstName;
    private String front;
    private String hand;
    /**
     * id is a String, so a value with leading zeros such as "007" keeps them.
     */
    private String id;
    private String lastName;
    private String name;
    /**
     * Primitive booleans, so a fresh copy reads false.
     */
    private boolean needBankBack;
    private boolean needId;
    private boolean needPhoto;
    private boolean openGzt;
    /**
     * setInstance copies openGzt and openYzwh as they are, unlike the five properties only the
     * shared bean has.
     */
    private boolean openYzwh;
    /**
     * Local paths of the identity photos.
     */
    private List<String> paths;
    /**
     * Local paths of the bank card photos: index 0 the front, index 1 the back.
     */
    private List<String> paths2;
    private String reverse;
    private String showMessage;
    /**
     * type and showMessage are plain strings; nothing here limits their values.
     */
    private String type;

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
     * Returns the stored list itself, so adding a path through it changes this copy and, after
     * setInstance, the shared bean as well.
     */
    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    /**
     * Calling get(1) on a list with fewer than two entries throws IndexOutOfBoundsException.
     */
    public List<String> getPaths2() {
        return paths2;
    }

    public void setPaths2(List<String> paths2) {
        this.paths2 = paths2;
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
