package moreapps;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the More Apps server (www.moreapps.example), which can't be had here: on this
 * machine's loopback it serves the app records it is given as {"attend":[…]} at /admin/Apiadver,
 * and nothing else. With no records given it answers 404 there too.
 */
public class MoreAppsServer {

    private final HttpServer server;
    private volatile String records;

    public MoreAppsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String served = records;
            boolean found = served != null && exchange.getRequestURI().getPath().equals("/admin/Apiadver");
            byte[] body = ("{\"attend\":" + served + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** Serves these records, a JSON array's text; null serves none. */
    public void serve(String jsonArray) {
        records = jsonArray;
    }

    public void stop() {
        server.stop(0);
    }
}
