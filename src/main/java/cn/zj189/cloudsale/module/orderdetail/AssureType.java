/*
 * Maps an order's integer guarantee flag to an enum with a display description, and parse looks a
 * value up by its code.
 */
package cn.zj189.cloudsale.module.orderdetail;

public enum AssureType {
    No(0, "非担保交易"),
    Yes(1, "担保交易"),
    ;
    private int type;
    private String desc;

    AssureType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    /**
     * Unknown codes fall back to Yes, so parse(5) returns Yes, not No.
     */
    public static AssureType parse(int code) {
        for (AssureType e : AssureType.values())
            if (e.type == code) return e;
        return Yes;
    }
}
