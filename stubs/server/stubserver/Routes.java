package stubserver;

/** The paths the stand-in answers, one class per area of the app's API, each with its seed file. */
final class Routes {

    /** Seed files (NAME.json beside this class), loaded into one store. */
    static final String[] SEEDS = {"account"};

    private Routes() {
    }

    static void register(StubServer server) {
        Account.register(server);
    }
}
