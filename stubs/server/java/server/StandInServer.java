/*
 * Stand-in game server (stubs/server): NOT a rebuilt game server. A small plain-Java server on
 * this machine that speaks the client's frames (com.evnomex.network.PacketHeader, then a protobuf
 * body of the project's own com.evnomex.proto schema) so that the client can run: one TCP port
 * serves the version socket (90), the login socket (1) and the game socket (everything else), a
 * heartbeat (cmd 3) goes to every checked game connection every 30 s, and an HTTP port serves the
 * resource pack gmres.zip, zipped from the shipped data files. GameWorld keeps the state.
 *
 * Start: java -cp <classes>:<protobuf-java-2.4.1.jar> server.StandInServer [port [httpPort [dataDir]]]
 * (defaults 8700, 8701, src/main/data/gmres). -Dserver.host=H sets the host it gives the client
 * for the game socket and the pack (default: the address the client reached it on).
 */
package server;

import com.evnomex.network.PacketHeader;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {
	private final ServerSocket listener;
	private final HttpServer http;
	private final byte[] pack;
	final GameWorld world;
	final Set<Session> sessions = ConcurrentHashMap.newKeySet();
	private final ScheduledExecutorService heartbeat = Executors.newSingleThreadScheduledExecutor();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
		int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8701;
		String data = args.length > 2 ? args[2] : "src/main/data/gmres";
		StandInServer server = start(InetAddress.getLoopbackAddress(), port, httpPort, new File(data));
		System.out.println("stand-in game server on port " + server.port() + ", resource pack on http port "
				+ server.httpPort());
	}

	/** Starts on the given ports (0: any free port) and returns once both listen. */
	public static StandInServer start(InetAddress address, int port, int httpPort, File dataDir) throws IOException {
		return new StandInServer(address, port, httpPort, dataDir);
	}

	private StandInServer(InetAddress address, int port, int httpPort, File dataDir) throws IOException {
		pack = zip(dataDir);
		world = new GameWorld(this, new Tables(dataDir));
		http = HttpServer.create(new InetSocketAddress(address, httpPort), 0);
		http.createContext("/gmres.zip", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "application/zip");
			exchange.sendResponseHeaders(200, pack.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(pack);
			}
		});
		http.start();
		listener = new ServerSocket();
		listener.bind(new InetSocketAddress(address, port));
		Thread accept = new Thread(this::acceptLoop, "stand-in server");
		accept.setDaemon(true);
		accept.start();
		heartbeat.scheduleAtFixedRate(this::sendHeartbeats, 30, 30, TimeUnit.SECONDS);
	}

	public int port() {
		return listener.getLocalPort();
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	/** The host the client is to use for this server, seen from the given connection. */
	String host(Socket socket) {
		return System.getProperty("server.host", socket.getLocalAddress().getHostAddress());
	}

	String packUrl(Socket socket) {
		return "http://" + host(socket) + ":" + httpPort() + "/gmres.zip";
	}

	/** Moves the world's clock on by ms (a test's way to let builds, trainings and marches finish). */
	public void advance(long ms) {
		world.advance(ms);
	}

	public void stop() {
		world.stop();
		heartbeat.shutdownNow();
		http.stop(0);
		try {
			listener.close();
		} catch (IOException e) {
		}
		for (Session session : sessions) {
			session.close();
		}
	}

	private void acceptLoop() {
		while (!listener.isClosed()) {
			try {
				Socket socket = listener.accept();
				Session session = new Session(socket);
				sessions.add(session);
				Thread thread = new Thread(() -> serve(session), "stand-in session");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Session session) {
		try {
			DataInputStream in = new DataInputStream(session.socket.getInputStream());
			byte[] head = new byte[PacketHeader.SIZE];
			while (true) {
				in.readFully(head);
				PacketHeader header = PacketHeader.fromBytes(head, 0);
				byte[] body = new byte[header.length];
				in.readFully(body);
				world.handle(session, header.cmd, body);
			}
		} catch (IOException e) {
			// the client closed the socket
		} finally {
			sessions.remove(session);
			session.close();
		}
	}

	private void sendHeartbeats() {
		byte[] body = Proto.msg("CommonReq").set("cmd", Proto.msg("Instruction").set("cmd", 3)).bytes();
		for (Session session : sessions) {
			if (session.userId != 0) {
				session.send(3, body);
			}
		}
	}

	private static byte[] zip(File dir) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			File[] files = dir.listFiles();
			if (files != null) {
				for (File file : files) {
					addToZip(zip, file, file.getName());
				}
			}
		}
		return bytes.toByteArray();
	}

	private static void addToZip(ZipOutputStream zip, File file, String name) throws IOException {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File child : files != null ? files : new File[0]) {
				addToZip(zip, child, name + "/" + child.getName());
			}
			return;
		}
		zip.putNextEntry(new ZipEntry(name));
		zip.write(Files.readAllBytes(file.toPath()));
		zip.closeEntry();
	}

	/** One client connection: its socket and, once checked, the account and player on it. */
	static class Session {
		final Socket socket;
		int userId;
		long playerId;

		Session(Socket socket) {
			this.socket = socket;
		}

		synchronized void send(int cmd, byte[] body) {
			PacketHeader header = new PacketHeader();
			header.length = body.length;
			header.cmd = cmd;
			try {
				OutputStream out = socket.getOutputStream();
				out.write(header.toBytes(true));
				out.write(body);
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/** Every connected session whose player is one of the given (all when ids is null). */
	void push(List<Long> ids, int cmd, byte[] body) {
		for (Session session : sessions) {
			if (session.playerId != 0 && (ids == null || ids.contains(session.playerId))) {
				session.send(cmd, body);
			}
		}
	}
}
