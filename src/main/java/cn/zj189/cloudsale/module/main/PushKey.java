package cn.zj189.cloudsale.module.main;

/**
 * Push kinds; each ordinal is the key into MainActivity's pushCounts.
 */
public enum PushKey {
    Order,
    PartnerOrder,
    RC,
    Customer,
    Gone,
    GroupBuy,
    Event,
    Seckill,
    Admin,
    CustomerService,
    Mission
}
