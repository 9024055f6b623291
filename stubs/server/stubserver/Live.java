package stubserver;

/** Live (/liveshow/...), Exam (/exam/...), Guide (/livesupervision/...), Dev OSS token (/aliyun/oss/token): live rooms, courses and exams. */
final class Live {

    private Live() {
    }

    static void register(StubServer server) {
    }
}
