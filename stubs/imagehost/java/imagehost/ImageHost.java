// Replacement for the image host www.images.example, which can't be had here: an HTTPS server on
// port 443 of that name, which the tests' JVM resolves to 127.0.0.1 through stubs/imagehost/hosts.
// It serves the files of stubs/imagehost/files under their paths, and 404 for what it lacks, with
// the certificate that build-resources.sh makes and the JVM trusts.
package imagehost;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ImageHost {

    private static HttpsServer server;

    /** Starts the server once; later calls return at once. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = "imagehost".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/imagehost.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        Path root = Paths.get("stubs/imagehost/files").toAbsolutePath().normalize();
        server = HttpsServer.create(new InetSocketAddress("www.images.example", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }
}
