/*
 * Maps each certificate type code to its display label and back, and marks which codes count as
 * normal. Both lookups scan every value, so the last match would win, and unmatched input gives an
 * empty string.
 */
package cn.zj189.cloudsale.module.networkregister;

public enum CardType {
    IDCARD("idcard","身份证"),
    PASSPORT("passport","外国护照"),
    HUKOU("hukou","户口簿"),
    TPPASSPORT("tppassport","台湾居民来往内地通行证"),
    HMPASSPORT("hmpassport","港澳居民来往内地通行证"),
    FOREIGNER("foreigner","外国人永久居留身份证"),
    ENTERPRISE("enterprise","企业营业执照")
    ;

    private String type;
    private String desc;

    CardType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Example: getDesc("hukou") returns HUKOU's label, while an unknown code returns an empty
     * string. A null argument throws NullPointerException because equals is called on it.
     */
    public static String getDesc(String type){
        CardType[] values = values();
        String desc = "";
        for (CardType cardType :values){
            if(type.equals(cardType.getType())){
                desc = cardType.getDesc();
            }
        }
        return desc;
    }
    /**
     * Reverse lookup from label to code, using an exact string match.
     */
    public static String getType(String desc){
        CardType[] values = values();
        String type = "";
        for (CardType cardType :values){
            if(desc.equals(cardType.getDesc())){
                type = cardType.getType();
            }
        }
        return type;
    }

    //是否是正常情况的证件类型。
    public static boolean isNormal(String type){

        // True for IDCARD, HUKOU, TPPASSPORT, HMPASSPORT and FOREIGNER; PASSPORT and ENTERPRISE
        // give false.
        return type.equals(IDCARD.getType()) || type.equals(HUKOU.getType()) ||
                type.equals(TPPASSPORT.getType())|| type.equals(HMPASSPORT.getType()) ||
                type.equals(FOREIGNER.getType());
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }
}
