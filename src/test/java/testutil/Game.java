package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.sdk.ui.InterstitialManager;
import com.brirabex.cocos2dx.AdManager;
import com.brirabex.cocos2dx.IAPManager;
import com.brirabex.cocos2dx.VirtualGoodManager;
import com.brirabex.photodiff.PhotoDiff;
import com.brirabex.photodiff.jni.General;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: what the game's native side hears, the game server's files, and waiting. */
public class Game {
	/** The calls the Java side made into the game's native code, as "name:args". */
	public static final List<String> calls = new CopyOnWriteArrayList<>();

	/**
	 * Each shadow replaces a native callback: it records the call as "name:args" and returns 0.
	 */
	@Implements(General.class)
	public static class ShadowGeneral {
		@Implementation
		protected static int onTSXJniAlterMessageBoxSelected(int index) {
			calls.add("alert:" + index);
			return 0;
		}
	}

	@Implements(IAPManager.class)
	public static class ShadowIAPManager {
		@Implementation
		protected static int onTSXJniUserSwitched(String userId) {
			calls.add("user:" + userId);
			return 0;
		}

		@Implementation
		protected static int onTSXJniPurchaseResultEvent(String productId, int result) {
			calls.add("purchase:" + productId + ":" + result);
			return 0;
		}
	}

	@Implements(VirtualGoodManager.class)
	public static class ShadowVirtualGoodManager {
		@Implementation
		protected static int onTSXJniCoinChanged(int coin) {
			calls.add("coins:" + coin);
			return 0;
		}
	}

	/** Starts PhotoDiff as Android does, and waits until the ad layer's loading overlay is gone. */
	public static ActivityController<PhotoDiff> start() {
		// Cleared before setup, so calls made during start-up, such as the user switch, count for
		// this test.
		calls.clear();
		// Reset before setup, so the new activity starts with no ad state left from an earlier
		// test.
		resetAds();
		ActivityController<PhotoDiff> controller = Robolectric.buildActivity(PhotoDiff.class).setup();
		// Tests read the latest dialog or started activity, so the overlay must be gone first.
		until(() -> !InterstitialManager.getInstance().attached);
		return controller;
	}

	/** Drops what an earlier test left in the ad layer's singletons. */
	public static void resetAds() {
		// The field names are strings, so renaming those fields breaks this only at run time.
		ReflectionHelpers.setStaticField(InterstitialManager.class, "instance", null);
		ReflectionHelpers.setStaticField(AdManager.class, "impression", null);
	}

	/** Runs the main looper, and waits for background work, until the condition holds. */
	public static void until(BooleanSupplier condition) {
		// At most 100 rounds of 50 ms, about 5 s. Idle first so posted work runs, then sleep so
		// background threads can move on.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Wrapped as unchecked, so callers need no throws clause.
				throw new IllegalStateException(e);
			}
		}
		fail("condition not met in time");
	}

	/** Serves stubs/server on a free port; the host in its files is this server's. */
	public static HttpServer serve() throws IOException {
		// Port 0 lets the system choose a free port; backlog 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String host = host(server);
		server.createContext("/", exchange -> {
			// The path is relative to the working directory, so tests must run from the project
			// root.
			Path file = Paths.get("stubs/server", exchange.getRequestURI().getPath());
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				// Text files get the fixed host replaced, so links in them lead back here; images
				// are sent byte for byte.
				if (!file.toString().endsWith(".png")) {
					body = new String(body, StandardCharsets.UTF_8).replace("127.0.0.1:8000", host)
							.getBytes(StandardCharsets.UTF_8);
				}
				// The length is taken after replacement, so it matches the bytes actually written.
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				// A length of -1 sends no body.
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static String host(HttpServer server) {
		// Host and port only, with no scheme, the same form as the app's hostName setting.
		return "127.0.0.1:" + server.getAddress().getPort();
	}
}
