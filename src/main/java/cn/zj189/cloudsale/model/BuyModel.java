/*
 * Mutable holder of what an order confirmation needs for one purchase. It carries product, spec,
 * group and task ids, prices and fees, payment settings, phone choices, school options, and many
 * boolean switches for the extra details the buyer must supply. SpecBean nests a SelectBean with
 * the prices of the chosen spec, and SchoolOption carries only a name. No member computes
 * anything: each getter returns its field as last set, so numbers read 0, switches false and
 * references null until a setter runs.
 */
package cn.zj189.cloudsale.model;

import java.util.List;

/**
 * What the product page hands to the order confirmation, parsed from the page's JSON.
 */
public class BuyModel {

    private String agreement;
    /**
     * Kept as an int, so fractional values cannot be held.
     */
    private int amount;
    /**
     * The accessors keep the field's b prefix: isbStartGroup and setbStartGroup.
     */
    private boolean bStartGroup;
    private String classModel;
    private String companyName;
    /**
     * A list of ParamModel entries; null until set.
     */
    private List<ParamModel> customParams;
    /**
     * Price and shipping fee are separate doubles and nothing here adds them: a finalPrice of 99.0
     * and a shippingFee of 10.0 stay 99.0 and 10.0.
     */
    private double finalPrice;
    /**
     * gid, missionId, pid and teamId are independent string ids; any of them may be null when not
     * set.
     */
    private String gid;
    private String imageUrl;
    /**
     * 1 when an invoice is wanted.
     */
    private int isInvoice;
    private String missionId;
    private String name;
    /**
     * This and the switches below read false until set; each is kept on its own, and no switch
     * implies another.
     */
    private boolean needBankBackPhoto;
    private boolean needBankPhoto;
    private boolean needDocument;
    private boolean needIDInfo;
    private boolean needToSelectSchool;
    private boolean needUIMCode;
    /**
     * Phrased in the negative, unlike the need switches: left false, the address stays required.
     */
    private boolean noAddressRequired;
    private boolean openGzt;
    private boolean openIdenv2;
    private boolean openYzwh;
    /**
     * Kept as a whole number; this class gives it no unit.
     */
    private int orderCloseTime;
    /**
     * payment and paySupport are plain strings; this class does not parse them.
     */
    private String payment;
    private String paySupport;
    /**
     * A single PhoneModel and the phonesV2 list are stored side by side; setting one leaves the
     * other unchanged.
     */
    private PhoneModel phone;
    private List<PhoneModel> phonesV2;
    private String pid;
    /**
     * relatedSchool, needToSelectSchool and selectSchoolOptions are set independently; nothing
     * here requires options to be present when a school must be picked.
     */
    private boolean relatedSchool;
    /**
     * A list of SchoolOption; null until set.
     */
    private List<SchoolOption> selectSchoolOptions;
    private double shippingFee;
    private SpecBean spec;
    private String teamId;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isbStartGroup() {
        return bStartGroup;
    }

    public void setbStartGroup(boolean bStartGroup) {
        this.bStartGroup = bStartGroup;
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

    public List<ParamModel> getCustomParams() {
        return customParams;
    }

    /**
     * Stores the given list itself, so later changes to it show here.
     */
    public void setCustomParams(List<ParamModel> customParams) {
        this.customParams = customParams;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the raw int, not a boolean.
     */
    public int getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getMissionId() {
        return missionId;
    }

    public void setMissionId(String missionId) {
        this.missionId = missionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNeedBankBackPhoto() {
        return needBankBackPhoto;
    }

    public void setNeedBankBackPhoto(boolean needBankBackPhoto) {
        this.needBankBackPhoto = needBankBackPhoto;
    }

    public boolean isNeedBankPhoto() {
        return needBankPhoto;
    }

    public void setNeedBankPhoto(boolean needBankPhoto) {
        this.needBankPhoto = needBankPhoto;
    }

    public boolean isNeedDocument() {
        return needDocument;
    }

    public void setNeedDocument(boolean needDocument) {
        this.needDocument = needDocument;
    }

    public boolean isNeedIDInfo() {
        return needIDInfo;
    }

    public void setNeedIDInfo(boolean needIDInfo) {
        this.needIDInfo = needIDInfo;
    }

    public boolean isNeedToSelectSchool() {
        return needToSelectSchool;
    }

    public void setNeedToSelectSchool(boolean needToSelectSchool) {
        this.needToSelectSchool = needToSelectSchool;
    }

    public boolean isNeedUIMCode() {
        return needUIMCode;
    }

    public void setNeedUIMCode(boolean needUIMCode) {
        this.needUIMCode = needUIMCode;
    }

    public boolean isNoAddressRequired() {
        return noAddressRequired;
    }

    public void setNoAddressRequired(boolean noAddressRequired) {
        this.noAddressRequired = noAddressRequired;
    }

    public boolean isOpenGzt() {
        return openGzt;
    }

    public void setOpenGzt(boolean openGzt) {
        this.openGzt = openGzt;
    }

    public boolean isOpenIdenv2() {
        return openIdenv2;
    }

    public void setOpenIdenv2(boolean openIdenv2) {
        this.openIdenv2 = openIdenv2;
    }

    public boolean isOpenYzwh() {
        return openYzwh;
    }

    public void setOpenYzwh(boolean openYzwh) {
        this.openYzwh = openYzwh;
    }

    public int getOrderCloseTime() {
        return orderCloseTime;
    }

    public void setOrderCloseTime(int orderCloseTime) {
        this.orderCloseTime = orderCloseTime;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPaySupport() {
        return paySupport;
    }

    public void setPaySupport(String paySupport) {
        this.paySupport = paySupport;
    }

    /**
     * Returns the stored object itself, so changes made through it show in this model.
     */
    public PhoneModel getPhone() {
        return phone;
    }

    public void setPhone(PhoneModel phone) {
        this.phone = phone;
    }

    public List<PhoneModel> getPhonesV2() {
        return phonesV2;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setPhonesV2(List<PhoneModel> phonesV2) {
        this.phonesV2 = phonesV2;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isRelatedSchool() {
        return relatedSchool;
    }

    public void setRelatedSchool(boolean relatedSchool) {
        this.relatedSchool = relatedSchool;
    }

    public List<SchoolOption> getSelectSchoolOptions() {
        return selectSchoolOptions;
    }

    public void setSelectSchoolOptions(List<SchoolOption> selectSchoolOptions) {
        this.selectSchoolOptions = selectSchoolOptions;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public SpecBean getSpec() {
        return spec;
    }

    public void setSpec(SpecBean spec) {
        this.spec = spec;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * One choice in selectSchoolOptions, holding only its name.
     */
    public static class SchoolOption {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The spec's own id, name and price, with the chosen prices held in select.
     */
    public static class SpecBean {

        private String id;
        private String name;
        /**
         * This price and the prices in select are separate fields; nothing keeps them equal.
         */
        private double price;
        private SelectBean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Null until set, so callers reading prices through getSpec().getSelect() must check both
         * spec and select.
         */
        public SelectBean getSelect() {
            return select;
        }

        public void setSelect(SelectBean select) {
            this.select = select;
        }

        /**
         * The prices of the chosen spec: the plain price, the group-buy price and the price for the
         * one who starts the group.
         */
        public static class SelectBean {

            /**
             * Each price is set on its own: a groupbuyPrice of 80, headPrice of 70 and
             * productPrice of 100 are held as given, with no order checked between them.
             */
            private double groupbuyPrice;
            private double headPrice;
            /**
             * This id is separate from the enclosing SpecBean's id.
             */
            private String id;
            private double productPrice;

            public double getGroupbuyPrice() {
                return groupbuyPrice;
            }

            public void setGroupbuyPrice(double groupbuyPrice) {
                this.groupbuyPrice = groupbuyPrice;
            }

            public double getHeadPrice() {
                return headPrice;
            }

            public void setHeadPrice(double headPrice) {
                this.headPrice = headPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }
        }
    }
}
