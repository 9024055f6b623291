/*
 * Product kinds and the string codes compared against a cart's class model. Normal and Hotel both
 * use the empty code, so getValue cannot tell those two apart.
 */
package cn.zj189.cloudsale.module.confirmpayment;

/**
 * 商品类型
 *
 */

public enum ProductType {
    /**
     * 普通类型
     */
    Normal(""),

    /**
     * 旅行
     */
    Trip("trip"),

    /**
     * 电信
     */
    DianXin("dianxin"),

    DianXinMix("dianxinMix"),

    DianXinBuyPass("dianxinBuyPass"),

    NewDianXinBuyPass("newDianxinBuyPass"),

    DianXinSelf("dianxinSelf"),

    Daoshiwenwen("Daoshiwenwen"),

    Hotel(""),;

    private String value;

    ProductType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
