package com.store.billing;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the stores' billing services, Google Play's and the Amazon Appstore's, with the
 * calls the app makes. It answers unpaid: a purchase is paid only for a sku that a test's own call
 * to {@link #markPaid} has marked, and only paid purchases are owned. The user is the device's
 * ANDROID_ID. It holds no signing key, so a Google Play receipt carries no valid signature.
 */
public class BillingService {
	public static final String GOOGLE_PLAY = "googleplay";
	public static final String AMAZON = "amazon";

	public interface Listener {
		void onPurchaseResponse(Receipt receipt);

		void onUserDataResponse(String userId, List<Receipt> owned);
	}

	public static class Receipt {
		public final String sku;
		public final boolean paid;
		/** Google Play's signed purchase data and its signature; null from the Amazon Appstore. */
		public final String signedData;
		public final String signature;

		Receipt(String store, String sku, boolean paid) {
			this.sku = sku;
			this.paid = paid;
			boolean google = GOOGLE_PLAY.equals(store);
			signedData = google ? "{\"productId\":\"" + sku + "\",\"purchaseState\":" + (paid ? 0 : 1) + "}" : null;
			signature = google ? "" : null;
		}
	}

	private static final Set<String> paidSkus = new HashSet<>();
	private static final Set<String> owned = new HashSet<>();

	private final Context context;
	private final String store;
	private final Listener listener;

	private BillingService(Context context, String store, Listener listener) {
		this.context = context;
		this.store = store;
		this.listener = listener;
	}

	/** A test's own call: the user pays for the sku (true), or no longer does (false). */
	public static synchronized void markPaid(String sku, boolean paid) {
		if (paid) {
			paidSkus.add(sku);
		} else {
			paidSkus.remove(sku);
			owned.remove(sku);
		}
	}

	public static BillingService connect(Context context, String store, Listener listener) {
		return new BillingService(context, store, listener);
	}

	public void purchase(String sku) {
		boolean paid;
		synchronized (BillingService.class) {
			paid = paidSkus.contains(sku);
			if (paid) {
				owned.add(sku);
			}
		}
		listener.onPurchaseResponse(new Receipt(store, sku, paid));
	}

	public void requestUserData() {
		String userId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		List<Receipt> receipts = new ArrayList<>();
		synchronized (BillingService.class) {
			for (String sku : owned) {
				receipts.add(new Receipt(store, sku, true));
			}
		}
		listener.onUserDataResponse(userId, receipts);
	}

	public void disconnect() {
	}
}
