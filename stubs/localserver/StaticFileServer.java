// Stand-in for the theme server, which cannot be reached here: a small static file server on
// 127.0.0.1 that serves the files of one folder (the catalogue JSON, its version, media files),
// made by the test or the run that starts it.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StaticFileServer implements HttpHandler {
    private final File root;
    private final HttpServer server;

    private StaticFileServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
    }

    /**
     * Serves root at http://127.0.0.1:port/.
     */
    public static StaticFileServer start(File root, int port) throws IOException {
        StaticFileServer fileServer = new StaticFileServer(root, port);
        fileServer.server.start();
        return fileServer;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (!file.getPath().startsWith(root.getPath()) || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : file.length());
        if (!head) {
            try (InputStream in = new FileInputStream(file); OutputStream out = exchange.getResponseBody()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        exchange.close();
    }
}
