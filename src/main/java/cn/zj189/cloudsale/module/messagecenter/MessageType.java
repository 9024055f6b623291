package cn.zj189.cloudsale.module.messagecenter;

import cn.zj189.cloudsale.SKApplication;

/**
 * Message categories keyed by the numeric type on each message; des is the default text for that
 * type.
 */
public enum MessageType {
    /**
     * 订单
     */
    NEW_ORDER(10, "恭喜您，收获了一张新订单"),
    CLOSE_ORDER(11, "您有一张订单已关闭"),
    DELIVER_ORDER(12, "恭喜您，您的订单已发货"),
    /**
     * 物流提醒
     */
    REMIND_ORDER(13, "您有一条新的订单发货提醒"),
    /**
     * 管理员审核订单
     */
    ADMIN_NEW_ORDER(14, "恭喜您，您有一张新的审核订单"),
    /**
     * 合伙人
     */
    PARTNER_NEW_ORDER(15, "恭喜您，合伙人有了新的订单"),
    /**
     * 公告
     */
    NOTICE(-1, "收到了一条新公告"),
    /**
     * 商机消息
     */
    BUSINESS(90, "收到了一条新商机"),
    /**
     * 阿里实人认证成功
     */
    CERT_AFTER_PUSH_SUCCESS(80, "阿里实人认证成功"),
    /**
     * 阿里实人认证失败
     */
    CERT_AFTER_PUSH_FAIL(81, "阿里实人认证失败");

    private int type;
    private String des;

    MessageType(int type, String des) {
        this.type = type;
        this.des = des;
    }

    public int getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

    /**
     * Text for a type code. BUSINESS text depends on whether the current user isLevelSecond; a
     * code with no constant gets the generic line.
     */
    public static String getDes(int type) {
        for (MessageType messageType : MessageType.values()) {
            if (type == messageType.getType()) {
                if (type == BUSINESS.getType()) {
                    return SKApplication.getInstance().getUserInfo().isLevelSecond() ? "收到了一条新商机" : "收到了一条新商机，快去受理";
                }
                return messageType.getDes();
            }
        }
        return "您有新的消息";
    }

    /**
     * 是订单消息
     */
    public static boolean isOrderMessage(int type) {
        // Covers codes 10 through 14 only; PARTNER_NEW_ORDER (15) is checked separately by
        // callers.
        return type == NEW_ORDER.getType() ||
                type == CLOSE_ORDER.getType() ||
                type == DELIVER_ORDER.getType() ||
                type == REMIND_ORDER.getType() ||
                type == ADMIN_NEW_ORDER.getType();
    }
}
