/*
 * Lists the actions offered in the order detail's more menu. Each one carries the Chinese label
 * that showMenuOptions shows as its row text.
 */
package cn.zj189.cloudsale.module.orderdetail;

public enum OrderDetailMenuOption {

    /**
     * Each trailing number is one more than the constant's ordinal.
     */
    Home("首页"),               // 1
    Reload("刷新"),            // 2
    Logistics("物流跟踪"),    // 3
    Change("修改价格"),       // 4
    Close("关闭订单"),        // 5
    Finish("完成订单"),       // 6
    Alert("提醒发货"),         // 7
    Refund("申请退款"),       // 8
    Share("分享"),             // 9
    Pay("重新支付");                // 10

    private String desc;

    OrderDetailMenuOption(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
