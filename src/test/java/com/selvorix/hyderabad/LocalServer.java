package com.selvorix.hyderabad;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/** Serves one body with one status on the loopback address and gives back its URL. */
final class LocalServer {

	static String serve(int status, byte[] body) throws IOException {
		// Port 0 takes any free port, so every call starts a separate server.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// With an empty body the length is 0, which this server sends as chunked.
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// The root context answers every path, so /doc is only a name.
		return "http://localhost:" + server.getAddress().getPort() + "/doc";
	}

	static String serve(String body) throws IOException {
		return serve(200, body.getBytes("UTF-8"));
	}
}
