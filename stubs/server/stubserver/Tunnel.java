/*
 * Part of the back end stand-in: the tests' HTTPS proxy (what an HTTP proxy does for CONNECT).
 * It answers CONNECT for the outside HTTPS hosts the stand-in has routes for and joins the
 * client to the stand-in's TLS side, whose certificate (outside-https.p12) names those hosts;
 * other hosts are refused. The JDK's HttpServer cannot hand over a socket, hence this listener.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

final class Tunnel {

    private final ServerSocket listener;
    private final int tlsPort;
    private final Predicate<String> hosts;

    Tunnel(int tlsPort, Predicate<String> hosts) throws IOException {
        this.tlsPort = tlsPort;
        this.hosts = hosts;
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
    }

    int getPort() {
        return listener.getLocalPort();
    }

    void stop() {
        try {
            listener.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                daemon(() -> open(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Reads "CONNECT host:port HTTP/1.1" and its headers, then joins or refuses. */
    private void open(Socket client) {
        try {
            String[] line = head(client.getInputStream()).split(" ");
            String target = line.length > 1 && "CONNECT".equals(line[0]) ? line[1] : "";
            String host = target.contains(":") ? target.substring(0, target.lastIndexOf(':')) : target;
            OutputStream out = client.getOutputStream();
            if (!hosts.test(host)) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            Socket tls = new Socket(InetAddress.getLoopbackAddress(), tlsPort);
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            AtomicInteger open = new AtomicInteger(2);
            daemon(() -> pipe(tls, client, open));
            pipe(client, tls, open);
        } catch (IOException e) {
            close(client);
        }
    }

    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            if (head.size() >= 4 && head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                break;
            }
        }
        return head.toString("ISO-8859-1");
    }

    /** Copies one way until its end; the second direction to end closes both sockets. */
    private static void pipe(Socket from, Socket to, AtomicInteger open) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            close(from);
            close(to);
        }
        if (open.decrementAndGet() == 0) {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "stub-tunnel");
        thread.setDaemon(true);
        thread.start();
    }
}
