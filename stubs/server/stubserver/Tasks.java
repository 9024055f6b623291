package stubserver;

/** Task (/mission/...) and Mission (/schedule/...): tasks, batches, progress and reports. */
final class Tasks {

    private Tasks() {
    }

    static void register(StubServer server) {
    }
}
