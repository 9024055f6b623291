package stubserver;

/** The paths the stand-in answers, one class per area of the app's API, each with its seed file. */
final class Routes {

    /** Seed files (NAME.json beside this class), loaded into one store. */
    static final String[] SEEDS = {"account", "product", "home", "customers", "orders", "mall", "tasks", "posters", "live", "business"};

    private Routes() {
    }

    static void register(StubServer server) {
        Account.register(server);
        Products.register(server);
        Partners.register(server);
        Home.register(server);
        Customers.register(server);
        Orders.register(server);
        Mall.register(server);
        Tasks.register(server);
        Posters.register(server);
        Live.register(server);
        Business.register(server);
        Outside.register(server);
    }
}
