// Replaces the launcher's settings server, which can't be had here: answers a GET on the path of
// the given URL with the lines of a settings file, read at each request.
// Start: java stubs/settings/SettingsServer.java http://127.0.0.1:8347/settings stubs/settings/settings.txt
package settings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class SettingsServer {

    public static HttpServer start(String url, Path settingsFile) throws IOException {
        URI uri = URI.create(url);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            byte[] reply = Files.readAllBytes(settingsFile);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args[0], Paths.get(args[1]));
        System.out.println("Settings server on " + args[0]);
    }
}
