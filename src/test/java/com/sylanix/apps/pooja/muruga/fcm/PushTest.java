/*
 * Checks the push path end to end against a local PushServer on the port from the baseUrl string.
 * FCMReceiverService turns message extras into a notification, with a picture fetched over HTTP
 * when one is given. FCMLocalMessageHandlerActivity opens the tapped message's link or the app.
 * Given a messageId, it also starts FCMConnection, which posts an acknowledgement and broadcasts
 * the server's reply. setUp adds a picture.png route, and tearDown stops the server so the next
 * test can bind the port again.
 */
package com.sylanix.apps.pooja.muruga.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sylanix.apps.pooja.muruga.LaunchActivity;
import com.sylanix.apps.pooja.muruga.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import pushserver.PushServer;

/** Push messages become notifications; a tapped one is acknowledged to the push server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	Context app;
	ShadowApplication shadowApp;
	HttpServer server;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(RuntimeEnvironment.getApplication());
		// The port comes from the app's baseUrl resource, so the app's requests reach this server.
		server = PushServer.start(Uri.parse(app.getString(R.string.baseUrl)).getPort());
		byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
		// Serves the launcher icon's bytes with status 200 and the exact length, so the picture
		// notification gets real PNG data.
		server.createContext("/picture.png", exchange -> {
			exchange.sendResponseHeaders(200, picture.length);
			exchange.getResponseBody().write(picture);
			exchange.close();
		});
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Runs FCMReceiverService on an intent with extras given as key, value pairs. It returns
	 * notification 0, or null when nothing was posted.
	 */
	Notification receive(String... data) {
		Intent push = new Intent(app, FCMReceiverService.class);
		for (int i = 0; i < data.length; i += 2)
			push.putExtra(data[i], data[i + 1]);
		Robolectric.buildService(FCMReceiverService.class, push).create().startCommand(0, 1);
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	@Test
	public void pushMessagePostsANotificationThatOpensTheHandler() {
		// Title and summary go to the notification's title and sub-text, and with no
		// messageImageUrl there is no picture.
		Notification plain = receive("messageTitle", "Festival", "messageSummary", "Today", "messageGooglePlayLink", "com.example", "messageId", "m1");
		assertEquals("Festival", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Today", plain.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		assertFalse(plain.extras.containsKey(Notification.EXTRA_PICTURE));
		// The tap intent carries the play link as googlePlayLink and the id as messageId to the
		// handler activity.
		Intent open = shadowOf(plain.contentIntent).getSavedIntent();
		assertEquals(FCMLocalMessageHandlerActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("com.example", open.getStringExtra("googlePlayLink"));
		assertEquals("m1", open.getStringExtra("messageId"));

		String base = app.getString(R.string.baseUrl);
		// An image URL served by the local server adds a picture. A URL that gives 404 still posts
		// the notification, only without a picture.
		Notification picture = receive("messageTitle", "T", "messageSummary", "S", "messageImageUrl", base + "picture.png");
		assertNotNull(picture.extras.getParcelable(Notification.EXTRA_PICTURE));
		Notification missing = receive("messageTitle", "T2", "messageSummary", "S", "messageImageUrl", base + "missing.png");
		assertEquals("T2", missing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertFalse(missing.extras.containsKey(Notification.EXTRA_PICTURE));
	}

	@Test
	public void messageWithoutTitleOrSummaryPostsNothing() {
		// Title and summary are both required; either one alone posts nothing.
		assertNull(receive("messageSummary", "S"));
		assertNull(receive("messageTitle", "T"));
	}

	/** Runs the FCMConnection start that the activity asked for and waits for its broadcast. */
	Intent connect(Intent start) throws Exception {
		assertEquals(FCMConnection.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(FCMConnection.class, start).create().startCommand(0, 1);
		// The request may finish later, so this polls up to 500 times, idling the looper and
		// sleeping 20 ms each time (about 10 s), until a broadcast appears.
		for (int wait = 0; wait < 500; wait++) {
			shadowOf(Looper.getMainLooper()).idle();
			List<Intent> sent = shadowApp.getBroadcastIntents();
			// Returns the first broadcast on record, so a caller must clear earlier broadcasts
			// before waiting for a later one.
			if (!sent.isEmpty()) return sent.get(0);
			Thread.sleep(20);
		}
		throw new AssertionError("no pushServerResponse");
	}

	/**
	 * Opens the handler as a tapped notification would, and returns the activity it started next
	 * or null.
	 */
	Intent tapped(String messageId, String link) {
		Intent intent = new Intent(app, FCMLocalMessageHandlerActivity.class).putExtra("messageId", messageId).putExtra("googlePlayLink", link);
		FCMLocalMessageHandlerActivity activity = Robolectric.buildActivity(FCMLocalMessageHandlerActivity.class, intent).setup().get();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void tappedPushIsAcknowledgedToThePushServer() throws Exception {
		// The request line and JSON body appear on System.out, as checked below. Output is
		// captured while the tap and connection run and restored in finally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		Intent reply;
		try {
			// A tap carrying a messageId starts FCMConnection, which connect then runs.
			tapped("m7", "com.example.app");
			reply = connect(shadowApp.getNextStartedService());
		} finally {
			System.setOut(out);
		}
		// The broadcast carries the action name, the HTTP code and the server's JSON reply.
		assertEquals("pushServerResponse", reply.getAction());
		assertEquals(200, reply.getIntExtra("responseCode", 0));
		assertEquals("receive-ack-message", reply.getStringExtra("action"));
		assertEquals("received", new JSONObject(reply.getStringExtra("response")).getString("status"));
		String request = printed.toString();
		assertTrue(request, request.startsWith("POST /pushAnalytics "));
		// The body is taken from the first '{' of the printed request; it must hold the message id
		// and this app's package as receiverAppId.
		JSONObject ack = new JSONObject(request.substring(request.indexOf('{')));
		assertEquals("m7", ack.getString("messageId"));
		assertEquals(app.getPackageName(), ack.getString("receiverAppId"));
	}

	@Test
	public void tappedPushOpensItsLinkOrTheApp() {
		// A link with an http or https scheme in any case opens as is, and a bare id becomes a
		// market details link.
		assertEquals("HTTPS://example.org/x", tapped(null, "HTTPS://example.org/x").getDataString());
		assertEquals("market://details?id=com.example.app", tapped(null, "com.example.app").getDataString());
		// A null or empty link opens LaunchActivity, and with no messageId no service starts.
		for (String link : new String[] {null, ""}) {
			Intent launch = tapped(null, link);
			assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
		}
		assertNull(shadowApp.getNextStartedService());
	}

	/**
	 * A direct FCMConnection request with the extras it reads: url, method, the pushInformation
	 * body and action.
	 */
	Intent request(String url) {
		return new Intent(app, FCMConnection.class).putExtra("url", url).putExtra("method", "POST")
				.putExtra("pushInformation", "{}").putExtra("action", "a");
	}

	@Test
	public void connectionErrorsBroadcastTheErrorBodyOrNothing() throws Exception {
		// A 404 still broadcasts, carrying the code and the server's error JSON.
		Intent notFound = connect(request(app.getString(R.string.baseUrl) + "unknown"));
		assertEquals(404, notFound.getIntExtra("responseCode", 0));
		assertEquals("not found", new JSONObject(notFound.getStringExtra("response")).getString("error"));

		int closedPort;
		// Binding port 0 gets a free port, and closing the socket leaves that port refusing
		// connections.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// Clears the 404 broadcast so connect returns the next one.
		shadowApp.clearBroadcastIntents();
		Intent unreachable = connect(request("http://localhost:" + closedPort + "/pushAnalytics"));
		// When the connection fails the response is empty, but the action still comes back.
		assertEquals("", unreachable.getStringExtra("response"));
		assertEquals("a", unreachable.getStringExtra("action"));
	}
}
