/*
 * Maps an order's integer invoice type to an enum with a display description.
 */
package cn.zj189.cloudsale.module.orderdetail;

public enum InvoiceType {
    None(0, "不需要发票"),
    Personal(1, "个人发票"),
    Company(2, "单位发票");
    private int type;
    private String desc;

    InvoiceType(int type, String desc) {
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
     * Unknown codes fall back to None, so parse(7) returns None.
     */
    public static InvoiceType parse(int code) {
        for (InvoiceType e : InvoiceType.values())
            if (e.type == code) return e;
        return None;
    }
}
