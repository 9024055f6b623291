package stubserver;

/** Promotion (/promotion/...), Award (/award/list), Counter (/counter/...), ConfirmOrder (/shared/..., /product/spec2): the mall, promotions and counters. */
final class Mall {

    private Mall() {
    }

    static void register(StubServer server) {
    }
}
