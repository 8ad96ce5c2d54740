/*
 * Robolectric tests of free coins through a fake TapjoyConnect and a shadowed VirtualGoodManager.
 * Completed offers are spent down to zero points and passed to the game, as Game.calls records,
 * and only the "offerwall" name opens the offer wall.
 */
package com.brirabex.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tapjoy.TapjoyConnect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testutil.Game;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.ShadowVirtualGoodManager.class)
public class FreeCoinsTest {
	private TapjoyConnect tapjoy;

	@Before
	public void start() {
		Game.start();
		tapjoy = TapjoyConnect.getTapjoyConnectInstance();
	}

	@Test
	public void earnedPointsAreSpentAndSentToTheGame() {
		tapjoy.completeOffer(50);
		assertEquals(0, tapjoy.getPoints());
		assertEquals("[coins:50]", Game.calls.toString());
	}

	@Test
	public void balanceCheckSpendsWhatTheUserHolds() {
		// Without the earned-points notifier, coins arrive only through checkFreeCoins; the second
		// check finds nothing left to spend.
		tapjoy.setEarnedPointsNotifier(null);
		tapjoy.completeOffer(30);
		VirtualGoodManager.checkFreeCoins();
		VirtualGoodManager.checkFreeCoins();
		assertEquals(0, tapjoy.getPoints());
		assertEquals("[coins:30]", Game.calls.toString());
	}

	@Test
	public void offerWallOpensForItsName() {
		VirtualGoodManager.requestFreeCoins("video");
		assertFalse(tapjoy.isOfferWallShown());
		VirtualGoodManager.requestFreeCoins("offerwall");
		assertTrue(tapjoy.isOfferWallShown());
	}

	@Test
	public void moduleIdIsTheGamesOrTheDefault() {
		assertEquals("FLURRYKEY123", IdManager.getModuleFunctionID(IdManager.ID_FLURRY_APP_ID));
		// An id the game does not set comes back as an empty string.
		assertEquals("", IdManager.getModuleFunctionID(IdManager.ID_ADMOB_APP_ID));
	}
}
