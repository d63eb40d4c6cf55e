/*
 * Stand-in for the push server behind R.string.baseUrl: answers POST /pushAnalytics with 200 and a
 * small JSON body, and prints each request. Other paths get 404.
 * Start: java -cp target/classes pushserver.PushServer [port]   (port 8765 by default)
 */
package pushserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PushServer {
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
			boolean ack = "POST".equals(exchange.getRequestMethod()) && "/pushAnalytics".equals(exchange.getRequestURI().getPath());
			byte[] reply = (ack ? "{\"status\":\"received\"}" : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(ack ? 200 : 404, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		start(port);
		System.out.println("Push server stand-in on http://localhost:" + port + "/");
	}
}
