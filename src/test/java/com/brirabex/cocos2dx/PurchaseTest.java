/*
 * Robolectric tests of in-app purchases through IAPManager, with a shadowed IAPManager and a fake
 * BillingService. The fake's markPaid decides whether an sku comes back paid. Each test starts the
 * game and clears Game.calls, which lists what the game was told. Afterwards the main sku is
 * marked unpaid again, so later tests start clean.
 */
package com.brirabex.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.brirabex.iap.IapBilling;
import com.brirabex.iap.store.StoreProvider;
import com.brirabex.iap.store.StoreRegistry;
import com.brirabex.photodiff.PhotoDiff;
import com.brirabex.photodiff.PhotoStore;
import com.store.billing.BillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testutil.Game;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Game.ShadowIAPManager.class)
public class PurchaseTest {
	private static final String SKU = "com.fivemina.pirates.coins";
	private PhotoDiff activity;

	@Before
	public void start() {
		activity = Game.start().get();
		Game.calls.clear();
	}

	@After
	public void unpay() {
		BillingService.markPaid(SKU, false);
	}

	/**
	 * Swaps in Amazon billing over the registered store; onStart connects its service before any
	 * purchase.
	 */
	private void useAmazon() {
		IapBilling amazon = new IapBilling(activity, "amazon", StoreRegistry.getStore());
		amazon.onStart();
		IAPManager.setBilling(amazon);
	}

	@Test
	public void purchaseEndsUnpaid() {
		IAPManager.purchaseItem(SKU);
		assertFalse(IAPManager.hasItemPurchased(SKU));
		assertEquals("[purchase:" + SKU + ":1]", Game.calls.toString());
	}

	@Test
	public void paidPurchaseCountsOnAmazonButNotOnGooglePlayWithoutAKey() {
		// Paid, but with Google Play billing and no key set, the signature check fails and nothing
		// is recorded.
		BillingService.markPaid(SKU, true);
		IAPManager.purchaseItem(SKU);
		assertFalse(IAPManager.hasItemPurchased(SKU));

		useAmazon();
		IAPManager.purchaseItem(SKU);
		assertTrue(IAPManager.hasItemPurchased(SKU));
		// gems is paid but is not one of the store's products, so it is not recorded.
		BillingService.markPaid("gems", true);
		IAPManager.purchaseItem("gems");
		BillingService.markPaid("gems", false);
		assertFalse(IAPManager.hasItemPurchased("gems"));
		assertEquals("[purchase:" + SKU + ":1, purchase:" + SKU + ":0, purchase:gems:1]", Game.calls.toString());
	}

	@Test
	public void restoreRecordsOwnedItemsAndReportsTheUser() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		useAmazon();
		BillingService.markPaid(SKU, true);
		IAPManager.purchaseItem(SKU);
		// Clearing the preferences forgets the purchase, so only the restore can bring it back.
		StoreProvider.getStore().getPreferences().edit().clear().commit();
		Game.calls.clear();

		IAPManager.restoreItem();
		assertTrue(IAPManager.hasItemPurchased(SKU));
		// The user reported is the ANDROID_ID set at the start of the test.
		assertEquals("[user:device-7]", Game.calls.toString());
	}

	@Test
	public void productIndexRule() {
		PhotoStore store = (PhotoStore) StoreRegistry.getStore();
		// x.coins and x.download_image both map to index 0; a bare name or an unknown sku gives
		// -1.
		assertEquals(0, store.indexOfProduct("x.coins"));
		assertEquals(0, store.indexOfProduct("x.download_image"));
		assertEquals(-1, store.indexOfProduct("coins"));
		assertEquals(-1, store.indexOfProduct("x.unknown"));
	}
}
