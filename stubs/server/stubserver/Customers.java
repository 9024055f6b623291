package stubserver;

/** Customer (/customer/...), Buddy (/buddy/list), Address2 (/citys): customers, their remarks, tags and orders, contacts. */
final class Customers {

    private Customers() {
    }

    static void register(StubServer server) {
    }
}
