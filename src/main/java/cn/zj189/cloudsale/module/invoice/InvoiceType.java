/*
 * Invoice choices stored by ordinal; parse maps any unknown ordinal, such as -1 or 3, to None.
 */
package cn.zj189.cloudsale.module.invoice;

public enum InvoiceType {
    None,
    Personal,
    Company;
    public static InvoiceType parse(int ordinal){
        for (InvoiceType type: InvoiceType.values()){
            if (type.ordinal() == ordinal) return type;
        }
        return None;
    }
}
