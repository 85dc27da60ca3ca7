/*
 * Tests the client's network layer against a server started for each test on free loopback ports.
 * The tests cover the version check, login, the game socket's connect, the pack download, a failed
 * connect, listener counting and frame reassembly. Replies reach the test through MessageSender
 * listeners: the recorder stores a copy of each Message, and await pumps the main looper until a
 * copy with the wanted what and arg1 appears, failing after 20 s. Setup and teardown release the
 * NetManager singleton and register and unregister the listeners, so no connection or listener
 * carries over between tests.
 */
package com.evnomex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.evnomex.game.ChatState;
import com.evnomex.game.ChatStorage;
import com.evnomex.platform.platformLogo;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResponseMessage;
import com.evnomex.proto.VersionVerifyResponse;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The client's network layer against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	private static final String HOST = "127.0.0.1";
	private static final File PACK = new File("src/main/data/gmres");

	private StandInServer server;
	private final List<Message> received = new ArrayList<Message>();
	private final MessageHandler recorder = new MessageHandler() {
		@Override
		public boolean handleMessage(Message msg) {
			// Stores a copy made by Message.obtain instead of the passed object, so later changes
			// to that object cannot alter what await finds.
			received.add(Message.obtain(msg));
			return false;
		}
	};

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(InetAddress.getLoopbackAddress(), 0, 0, PACK);
		ChatState.context = RuntimeEnvironment.getApplication();
		// Releasing before registering drops any connection an earlier test left behind.
		NetManager.getInstance().release();
		MessageSender.registerListener();
		MessageSender.addListener(recorder);
	}

	@After
	public void stopServer() {
		MessageSender.unregisterListener();
		NetManager.getInstance().release();
		server.stop();
	}

	@Test
	public void versionCheckIsAnswered() throws Exception {
		connect("SOCKETID_VERSION_VERIFY", server.port());
		MessageBuilder header = MessageBuilderFactory.newBuilder();
		header.setType(RequestType.GET_VERSION_INFO);
		MessageSender.sendVersionVerify(VersionVerifyResponse.newBuilder().setCmd(header).build());
		Message reply = await(61442, 90);
		assertEquals(0, reply.arg2);
		assertEquals("http://" + HOST + ":" + server.httpPort() + "/gmres.zip",
				((VersionVerifyResponse) reply.obj).getPkgUrl());
	}

	@Test
	public void firstLoginCreatesTheAccountAndAWrongPasswordIsRefused() throws Exception {
		ResponseMessage account = login("ann", "secret");
		assertEquals(server.port(), account.getItemsList().get(0).getPort());
		// The first login of an unknown name created the account, so another password for it is
		// now refused, with arg2 10 instead of 0.
		MessageSender.sendLoginWithCredentials("ann", "wrong", "device");
		assertEquals(10, await(61442, 1).arg2);
	}

	@Test
	public void gameSocketSendsCheckIdOnConnect() throws Exception {
		ResponseMessage account = login("bob", "secret");
		ChatState.accountId = account.getCode();
		ChatState.loginToken = account.getDetail();
		// The login socket closes before the game socket opens; the account code and detail from
		// the login become ChatState's account id and token for the connect's request answered
		// under arg1 41.
		MessageSender.closeSocket("SOCKETID_LOGIN");
		connect("SOCKETID_GAMEWORLD", account.getItemsList().get(0).getPort());
		assertEquals(0, await(61442, 41).arg2);
	}

	@Test
	public void resourcePackIsDownloadedAndUnpacked() throws Exception {
		final List<Integer> posted = new ArrayList<Integer>();
		platformLogo.instance = new platformLogo() {
			@Override
			protected void onUiMessage(Message msg) {
				posted.add(msg.what);
			}
		};
		// The pack URL aims at the server's HTTP port; the loop then pumps for up to 20 s until
		// the replaced platformLogo instance has seen UI message 8195.
		ServerSettings.packUrl = "http://" + HOST + ":" + server.httpPort() + "/gmres.zip";
		MessageSender.initialized = false;
		NetManager.getInstance().startReceiver(new ResourceLoader());
		MessageSender.initChannels(12289);
		long end = System.currentTimeMillis() + 20000;
		while (!posted.contains(8195) && System.currentTimeMillis() < end) {
			idle();
		}
		assertTrue(posted.contains(8195));
		String cache = ChatStorage.getCachePath();
		// Every file of the source pack must exist unpacked in the cache, and the downloaded zip
		// must be gone afterwards.
		for (String name : PACK.list()) {
			assertTrue(name, new File(cache + "gmres", name).exists());
		}
		assertFalse(new File(cache + "gmres.zip").exists());
	}

	@Test
	public void connectWhereNothingListensFails() throws Exception {
		// Binding port 0 and closing the socket yields a port that was just free, so nothing
		// listens there and the connect reports arg2 500.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int port = closed.getLocalPort();
		closed.close();
		MessageSender.sendToSocket("SOCKETID_LOGIN", HOST, port);
		assertEquals(500, await(61440, 0).arg2);
	}

	@Test
	public void eachAddListenerNeedsItsRemoveListener() {
		// Setup already added recorder once, so after one more add it takes two removes to reach
		// zero: each add is counted, not merged.
		MessageSender.addListener(recorder);
		MessageSender.removeListener(recorder);
		assertEquals(1, MessageSender.getListenerCount(recorder));
		MessageSender.removeListener(recorder);
		assertEquals(0, MessageSender.getListenerCount(recorder));
	}

	@Test
	public void framesAreJoinedAcrossReads() {
		final List<Packet> packets = new ArrayList<Packet>();
		BasePacketHandler handler = new BasePacketHandler() {
			@Override
			protected void handlePacket(Packet packet) {
				packets.add(packet);
			}
		};
		// Two frames back to back: a header with length 3 and cmd 41, three zero body bytes, then
		// a header with length 2 and cmd 3, two body bytes.
		byte[] stream = new byte[2 * PacketHeader.SIZE + 5];
		System.arraycopy(header(3, 41), 0, stream, 0, PacketHeader.SIZE);
		System.arraycopy(header(2, 3), 0, stream, PacketHeader.SIZE + 3, PacketHeader.SIZE);
		// Only the first 10 bytes arrive, and no packet may come out yet; the handler must keep
		// them and join them with the remaining bytes, which then yield both packets in order.
		handler.onReceive(stream, 10);
		assertEquals(0, packets.size());
		byte[] rest = new byte[stream.length - 10];
		System.arraycopy(stream, 10, rest, 0, rest.length);
		handler.onReceive(rest, rest.length);
		assertEquals(2, packets.size());
		assertEquals(41, packets.get(0).getHeader().cmd);
		assertEquals(3, packets.get(0).getBody().length);
		assertEquals(3, packets.get(1).getHeader().cmd);
	}

	private static byte[] header(int length, int cmd) {
		// Only length and cmd are set; every other header field keeps its default.
		PacketHeader header = new PacketHeader();
		header.length = length;
		header.cmd = cmd;
		return header.toBytes(true);
	}

	private ResponseMessage login(String name, String password) throws Exception {
		connect("SOCKETID_LOGIN", server.port());
		MessageSender.sendLoginWithCredentials(name, password, "device");
		Message reply = await(61442, 1);
		assertEquals(0, reply.arg2);
		return (ResponseMessage) reply.obj;
	}

	private void connect(String socketId, int port) throws Exception {
		MessageSender.sendToSocket(socketId, HOST, port);
		Message connected = await(61440, 0);
		assertEquals(socketId, connected.obj);
		assertEquals(0, connected.arg2);
	}

	/** Runs the main looper until a message with what and arg1 arrives, and takes it. */
	private Message await(int what, int arg1) throws Exception {
		// Polls about every 10 ms; removing the match stops a later await for the same what and
		// arg1 from taking it again, and returning at once keeps the for-each from iterating a
		// list it just changed.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			idle();
			for (Message msg : received) {
				if (msg.what == what && msg.arg1 == arg1) {
					received.remove(msg);
					return msg;
				}
			}
		}
		// fail throws, so the return only satisfies Java's rule that the method must return a
		// value.
		fail("no message " + what + "/" + arg1);
		return null;
	}

	private static void idle() {
		// Runs what is queued on the main looper now; the short sleep gives the network threads
		// time to post more.
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of swallowing it.
			Thread.currentThread().interrupt();
		}
	}
}
