//Stands in for the update site: serves the files of one folder over HTTP on 127.0.0.1:8080
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

public class UpdateSite {

    public static void main(String[] args) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        http.createContext("/", x -> {
            byte[] body = Files.readAllBytes(Paths.get(args[0], x.getRequestURI().getPath()));
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        http.start();
    }
}
