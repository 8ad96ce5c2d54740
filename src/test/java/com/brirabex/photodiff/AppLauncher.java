package com.brirabex.photodiff;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does: PhotoDiffApplication, then PhotoDiff to resumed, with the
 * stand-ins in stubs/, printing the app's log. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
	@Test
	public void start() throws InterruptedException {
		// Route android.util.Log output to stdout so the app's log is printed.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(PhotoDiff.class).setup();
		// 20 rounds give background threads about 1 s of real time and the main looper 2 s of
		// posted and delayed work.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("PhotoDiff is resumed");
	}
}
