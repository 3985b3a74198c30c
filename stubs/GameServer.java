// Stand-in for the game's server, which can't be had here: a plain HTTPS server on localhost that
// answers a POST to /echo with 200 and the body it received, and 404 on any other path. Its key is
// stubs/localhost.p12, read as javax.net.ssl.keyStore.
package stubs;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.net.InetSocketAddress;
import javax.net.ssl.SSLContext;

public class GameServer {
    public static HttpsServer start(int port) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("listening on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
    }
}
