package stubserver;

/** Message (/message/...), DataSet (/dataset/...), Push (/push/...), Friend (/friend/...): the home tabs, messages and push binding. */
final class Home {

    private Home() {
    }

    static void register(StubServer server) {
    }
}
