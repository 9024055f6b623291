package stubserver;

/** Order (/order/...), Pay (/pay/..., /alipay/...), Iden (/credit/...), Contact (/staff/list), Dev schools: orders, settling and paying. */
final class Orders {

    private Orders() {
    }

    static void register(StubServer server) {
    }
}
