/*
 * Adapts a BillingService connection to the Billing interface and forwards its answers to a
 * BaseStore. onStart must run before purchase or restore, since both use the service it connects.
 * onDestroy disconnects and clears the service, so a later onStart reconnects. Each receipt is
 * checked before the store sees it: it must be paid and, except on Amazon, carry a SHA1withRSA
 * signature over its signed data that verifies against the Base64 X.509 key from BillingKey.
 */
package com.brirabex.iap;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.brirabex.iap.google.BillingKey;
import com.brirabex.iap.store.BaseStore;
import com.store.billing.BillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Billing through the Amazon Appstore (store name "amazon") or Google Play (any other name). The
 * service's answers go to the store.
 */
public class IapBilling implements Billing, BillingService.Listener {
	private static final String TAG = "IapBilling";
	private final Activity activity;
	private final String storeName;
	private final BaseStore store;
	private BillingService service;

	public IapBilling(Activity activity, String storeName, BaseStore store) {
		this.activity = activity;
		// Any name other than "amazon", including null, selects Google Play.
		this.storeName = BillingService.AMAZON.equals(storeName) ? BillingService.AMAZON : BillingService.GOOGLE_PLAY;
		this.store = store;
	}

	@Override
	public void purchase(String sku) {
		service.purchase(sku);
	}

	@Override
	public void restore() {
		service.requestUserData();
	}

	@Override
	public void onStart() {
		if (service == null) {
			service = BillingService.connect(activity, storeName, this);
		}
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onResume() {
		// Each resume asks again for the user's owned items, so the store is filled again when the
		// app returns.
		restore();
	}

	@Override
	public void onDestroy() {
		if (service != null) {
			service.disconnect();
			service = null;
		}
	}

	@Override
	public void onPurchaseResponse(BillingService.Receipt receipt) {
		store.onPurchaseAnswer(receipt.sku, isValid(receipt));
	}

	@Override
	public void onUserDataResponse(String userId, List<BillingService.Receipt> owned) {
		List<String> skus = new ArrayList<>();
		// Receipts that fail the check are left out without rejecting the rest of the answer.
		for (BillingService.Receipt receipt : owned) {
			if (isValid(receipt)) {
				skus.add(receipt.sku);
			}
		}
		store.onUserData(userId, skus);
	}

	/** Paid, and for Google Play signed with the key in BillingKey. */
	private boolean isValid(BillingService.Receipt receipt) {
		return receipt.paid && (BillingService.AMAZON.equals(storeName) || verify(receipt.signedData, receipt.signature));
	}

	private static boolean verify(String signedData, String signature) {
		String key = BillingKey.getKey();
		// With no key set, or with the data or signature missing, no receipt verifies.
		if (key == null || key.isEmpty() || signedData == null || signature == null) {
			return false;
		}
		try {
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(publicKey);
			verifier.update(signedData.getBytes("UTF-8"));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			Log.i(TAG, e.toString());
			return false;
		}
	}
}
