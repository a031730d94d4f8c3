// Stand-in for the theme server, which cannot be reached here: a small static file server on
// 127.0.0.1 that serves the files of one folder (the catalogue JSON, its version, media files),
// made by the test or the run that starts it. NanoHTTPD answers with the headers a web server sends.
package localserver;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class StaticFileServer extends NanoHTTPD {
    private final File root;

    private StaticFileServer(File root, int port) throws IOException {
        super("127.0.0.1", port);
        this.root = root.getCanonicalFile();
    }

    /**
     * Serves root at http://127.0.0.1:port/.
     */
    public static StaticFileServer start(File root, int port) throws IOException {
        StaticFileServer fileServer = new StaticFileServer(root, port);
        fileServer.start(SOCKET_READ_TIMEOUT, true);
        return fileServer;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            File file = new File(root, session.getUri()).getCanonicalFile();
            if (file.getPath().startsWith(root.getPath()) && file.isFile()) {
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new FileInputStream(file), file.length());
            }
        } catch (IOException e) {
            // answered as not found
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
    }
}
