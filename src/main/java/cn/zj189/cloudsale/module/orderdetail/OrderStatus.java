/*
 * Maps numeric order status codes to enum constants that each carry a display description; ALL
 * carries -1, apart from the order statuses 0 through 9.
 */
package cn.zj189.cloudsale.module.orderdetail;

public enum  OrderStatus {
    WAIT_PAY(0, "该订单尚未付款"),    //待付款
    WAIT_SEND(1, "待受理"),
    SENDED(2, "已受理"),
    FINISHED(3, "该订单已完成"),//订单已完成
    CLOSED(4, "该订单已关闭"),    //订单已关闭
    REFUNDING(5, "该订单已申请退款，请等待"),  //订单已申请退款，请等待
    REFUNDED(6, "该订单已退款"),    //订单已退款
    ACCEPT_FAILED(7, "该订单受理失败"),  //订单受理失败
    LOCKING(8, "该订单已锁定"),
    ACTIVATION(9, "该订单已激活"),  //订单已激活
    ALL(-1, "所有订单");  //所有


    private int status;
    private String desc;

    OrderStatus(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Searches every constant in turn. An unknown code such as 42 falls back to WAIT_PAY rather
     * than null, while -1 yields ALL.
     */
    public static OrderStatus parse(int status) {
        for (OrderStatus state : values()) {
            if (state.status == status) {
                return state;
            }
        }
        return WAIT_PAY;
    }
}
