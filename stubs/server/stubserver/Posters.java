package stubserver;

/** Poster (/ad/list), SalesBizCard (/salesbizcard/...), Share (/statistics/action): posters and business cards. */
final class Posters {

    private Posters() {
    }

    static void register(StubServer server) {
    }
}
