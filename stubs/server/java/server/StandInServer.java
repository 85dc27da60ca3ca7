/*
 * Stand-in game server (stubs/server): NOT a rebuilt game server. A small plain-Java server on
 * this machine that speaks the client's frames (com.evnomex.network.PacketHeader, then a protobuf
 * body of the project's own com.evnomex.proto schema) so that the client can run: one TCP port
 * serves the version socket (90), the login socket (1) and the game socket (everything else), a
 * heartbeat (cmd 3) goes to every checked game connection that has not beaten for 30 s (the client's answer
 * is answered 10 s later, so one beat goes to and fro), and an HTTP port serves the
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

	private final java.util.Map<String, long[]> raise = new ConcurrentHashMap<String, long[]>();

	/** Sets a player's level, copper and troops (a test's founder of an alliance), at once or when the player is created. */
	public void raise(String playerName, int level, long copper, int... troops) {
		raise(playerName, level, copper, -1, troops);
	}

	/** The same with the player's gold (-1: as it is). */
	public void raise(String playerName, int level, long copper, long gold, int[] troops) {
		long[] to = new long[3 + troops.length];
		to[0] = level;
		to[1] = copper;
		to[2] = gold;
		for (int type = 0; type < troops.length; type++) {
			to[3 + type] = troops[type];
		}
		raise.put(playerName, to);
		synchronized (world) {
			GameWorld.Player player = world.playerNamed(playerName);
			if (player != null) {
				raised(player);
			}
		}
	}

	void raised(GameWorld.Player player) {
		long[] amounts = stocks.get(player.name);
		for (int type = 1; amounts != null && type <= amounts.length; type++) {
			player.city.res[type] = amounts[type - 1];
		}
		long[] to = raise.get(player.name);
		if (to != null) {
			player.level = (int) to[0];
			player.city.res[1] = to[1];
			player.city.res[6] = to[2] < 0 ? player.city.res[6] : to[2];
			for (int type = 0; type + 3 < to.length; type++) {
				player.city.troops[type] = (int) to[3 + type];
			}
		}
	}

	/** Puts a building of this type and level on the first free place of a player's city (a test's town). */
	public void build(String playerName, int type, int level) {
		synchronized (world) {
			GameWorld.City city = world.playerNamed(playerName).city;
			GameWorld.Building building = new GameWorld.Building();
			building.type = type;
			building.level = level;
			while (GameWorld.building(city, ++building.id) != null) {
			}
			city.buildings.add(building);
		}
	}

	/** Teaches a player a battle array (eBattleArray) at a level, as the hidden door does (a test's tactician). */
	public void learn(String playerName, int array, int level) {
		synchronized (world) {
			world.playerNamed(playerName).arrays.put(array, level);
		}
	}

	/** Gives a player a second city at (x, y) with a mansion, as a founded city starts (a test's realm). */
	public void found(String playerName, String cityName, int x, int y) {
		synchronized (world) {
			GameWorld.Player player = world.playerNamed(playerName);
			GameWorld.City city = new GameWorld.City();
			city.id = world.ids.incrementAndGet();
			city.playerId = player.id;
			city.name = cityName;
			city.x = x;
			city.y = y;
			GameWorld.Building mansion = new GameWorld.Building();
			mansion.id = 1;
			city.buildings.add(mansion);
			player.cities.add(city);
		}
	}

	/** Gives a player's city troops (footmen, cavalry, archers, chariots) as if trained (a test's armies). */
	public void train(String playerName, int... troops) {
		synchronized (world) {
			GameWorld.City city = world.playerNamed(playerName).city;
			for (int type = 0; type < troops.length; type++) {
				city.troops[type] += troops[type];
			}
		}
	}

	/** Takes an amount of one resource (ResAmount type) from a player's city (a test's empty store). */
	public void take(String playerName, int type, long amount) {
		synchronized (world) {
			GameWorld.City city = world.playerNamed(playerName).city;
			city.res[type] = Math.max(0, city.res[type] - amount);
		}
	}

	private final java.util.Map<String, long[]> stocks = new ConcurrentHashMap<String, long[]>();

	/** Sets the resources (by ResAmount type, from 1 on) of a player's main city, at once or when the player is created (a test's full store). */
	public void stock(String playerName, long... amounts) {
		stocks.put(playerName, amounts);
		synchronized (world) {
			GameWorld.Player player = world.playerNamed(playerName);
			if (player != null) {
				raised(player);
			}
		}
	}

	/** A player's gold (a test's check of what the shop, the pray tree or VIP took). */
	public long gold(String playerName) {
		synchronized (world) {
			return world.playerNamed(playerName).city.res[HeroPart.GOLD];
		}
	}

	/** A player's copper (a test's check of what strengthening or the market moved). */
	public long copper(String playerName) {
		synchronized (world) {
			return world.playerNamed(playerName).city.res[HeroPart.COPPER];
		}
	}

	/** Puts goods of the Item table into a player's knapsack (a test's drawings, materials and stones). */
	public void give(String playerName, int cfgNo, int amount) {
		synchronized (world) {
			world.part(HeroPart.class).give(world.playerNamed(playerName).hero, cfgNo, amount);
		}
	}

	/** Closes the game connection of this player (a test's lost connection); the client may log in again. */
	public void dropGame(long playerId) {
		for (Session session : sessions) {
			if (session.playerId == playerId) {
				session.close();
			}
		}
	}

	/** Leaves the requests on this player's game connection unanswered from now on (a test's time-out). */
	public void silence(long playerId) {
		for (Session session : sessions) {
			session.silent |= session.playerId == playerId;
		}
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
				if (!session.silent) {
					world.handle(session, header.cmd, body);
				}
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
			if (session.userId != 0 && world.now() - session.lastBeat > 30000) {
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
		volatile boolean silent;
		/** When the client's last heartbeat came (world clock). */
		volatile long lastBeat;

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
