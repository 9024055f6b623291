/*
 * Pulls out the first part of a raw multipart body whose headers carry a filename, found by
 * scanning bytes for the boundary, and stores it with a .jpg name whatever its type.
 */
package stubserver;

import java.nio.charset.StandardCharsets;

/** Uploaded files: multipart bodies are kept in the store and served back under /files/. */
final class Files {

    static final String PATH = "/files/";

    private Files() {
    }

    /** Keeps the first file part of a multipart/form-data call; returns its URL, or null without one. */
    static String upload(Call call) {
        byte[] file = firstPart(call.raw, call.contentType);
        if (file == null) {
            return null;
        }
        return call.server.getUrl() + PATH + call.store.putFile(file, ".jpg");
    }

    static byte[] firstPart(byte[] raw, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("filename=")) {
                int from = headersEnd + 4;
                int to = next - 2; // the CRLF before the next boundary
                byte[] part = new byte[Math.max(0, to - from)];
                System.arraycopy(raw, from, part, 0, part.length);
                return part;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
