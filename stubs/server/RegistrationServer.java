// Stand-in for the app's registration server (the real one can't be had here). It listens on
// loopback, keeps each registration POSTed to /register and lists them back, one a line, on GET.
// Run: java stubs/server/RegistrationServer.java [port]   (port 8089 by default, as R.string.WebServer)
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegistrationServer {
	public static void main(String[] args) throws IOException {
		List<String> registrations = new CopyOnWriteArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
				args.length > 0 ? Integer.parseInt(args[0]) : 8089), 0);
		server.createContext("/register", exchange -> {
			if (exchange.getRequestMethod().equals("POST")) {
				registrations.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			}
			byte[] reply = String.join("\n", registrations).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
	}
}
