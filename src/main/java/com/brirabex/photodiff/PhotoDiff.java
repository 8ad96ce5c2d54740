/*
 * Hosts the game in a Cocos2dxActivity and wires the ad, billing, virtual-goods and analytics
 * helpers into the activity lifecycle. onCreate reads the store name from the raw config resource
 * and sets up ads and billing with it. Each later lifecycle callback forwards to those same
 * helpers. The Flurry session is started and ended under the same non-empty-ID check, so every
 * start is matched by an end.
 */
package com.brirabex.photodiff;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fivemina.pirates.R;
import com.flurry.android.FlurryAgent;
import com.brirabex.cocos2dx.AdManager;
import com.brirabex.cocos2dx.IAPManager;
import com.brirabex.cocos2dx.IdManager;
import com.brirabex.cocos2dx.VirtualGoodManager;
import com.brirabex.iap.IapBilling;
import com.brirabex.iap.store.StoreRegistry;
import com.brirabex.photodiff.jni.General;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PhotoDiff extends Cocos2dxActivity {

	@Override
	public void onBackPressed() {
		// Default back handling runs only when AdManager.onBackPressed() returns false.
		if (!AdManager.onBackPressed()) {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);

		// storeName is null when the config has no "store" entry or cannot be read, and it is
		// passed on as is.
		String storeName = readConfig("store");
		this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AdManager.init(storeName);
		// StoreRegistry.getStore() is expected to already hold the store that
		// PhotoDiffApplication.initBilling registered.
		IAPManager.setBilling(new IapBilling(this, storeName, StoreRegistry.getStore()));
		VirtualGoodManager.getInstance().init(this);
	}
	
    /**
     * Loads the native "game" library when the class initializes, before any native method, such
     * as General.onTSXJniAlterMessageBoxSelected, can be called.
     */
    static
    {
    	System.loadLibrary("game");
    }
    
    
	@Override
	protected void onDestroy() {
		
		// Helpers are released before super.onDestroy() so they still see a live activity.
		AdManager.onDestroy();
		// Billing
        IAPManager.getBilling().onDestroy();
        VirtualGoodManager.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		VirtualGoodManager.getInstance().onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
		IAPManager.getBilling().onResume();
		VirtualGoodManager.getInstance().onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch(keyCode) {
		// The menu key opens the more-apps screen and returns true, consuming the event; every
		// other key goes to the superclass.
		case KeyEvent.KEYCODE_MENU:
			General.showMoreApps();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// FlurryAgent
        String flurryId = IdManager.getModuleFunctionID(IdManager.ID_FLURRY_APP_ID);
        if (flurryId != null && !"".equals(flurryId)) {
        	FlurryAgent.onStartSession(this, flurryId);
        }
        // Billing
        IAPManager.getBilling().onStart();
        // Ads
        AdManager.onStart();
	}

	@Override
	protected void onStop() {
		// FlurryAgent
        String flurryId = IdManager.getModuleFunctionID(IdManager.ID_FLURRY_APP_ID);
        if (flurryId != null && !"".equals(flurryId)) {
        	FlurryAgent.onEndSession(this);
        }
        // Ads
		AdManager.onStop();
		// Billing
        IAPManager.getBilling().onStop();

		super.onStop();
	}

    /**
     * Reloads the properties file on each call; the stream is closed by try-with-resources, and an
     * IOException leaves the result null.
     */
    protected String readConfig(String key) {
    	
    	String value = null;
    	Resources resources = getResources();
		try (java.io.InputStream rawResource = resources.openRawResource(R.raw.config)) {
			java.util.Properties config = new java.util.Properties();    
	    	config.load(rawResource);    
	    	value = (String)config.get(key);
		} catch (IOException e) {
		}

    	return value;
    }
}
