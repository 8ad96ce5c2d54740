/*
 * At process start, creates the PhotoStore with its StoreEventListener, registers it in
 * StoreRegistry, then reads the billing key from that store and hands it to BillingKey.
 */
package com.brirabex.photodiff;

import android.app.Application;

import com.brirabex.iap.google.BillingKey;
import com.brirabex.iap.store.StoreRegistry;

public class PhotoDiffApplication extends Application {

	private static PhotoDiffApplication instance;
	
	protected void initBilling() {
		PhotoStore store = new PhotoStore(this, new StoreEventListener());
		StoreRegistry.setStore(store);
		
        String key = store.readKey();
        BillingKey.setKey(key);
	}
	
	@Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before initBilling runs.
        instance = this;
        instance.initBilling();
    }
}
