/*
 * One shared manager that turns earned or pending Tapjoy points into game coins. init connects
 * using the app id and secret key from IdManager and registers a listener for earned points.
 * checkFreeCoins asks for the current balance, and getUpdatePoints then spends any positive
 * balance. Each spend goes through a TapjoySpender, whose success callback reports the amount to
 * native code and resets mCurrentTapCoin.
 */
package com.brirabex.cocos2dx;

import android.app.Activity;
import android.util.Log;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;

import java.util.Hashtable;

public class VirtualGoodManager implements TapjoyNotifier
{
    
	/**
	 * Points waiting to be spent. The callbacks here write it, and TapjoySpender in the same
	 * package also writes it.
	 */
	int mCurrentTapCoin = 0;
	
    static String tag = "VirtualGood";
    private static VirtualGoodManager mInstance = new VirtualGoodManager();
    
    
    public static VirtualGoodManager getInstance() {
		return mInstance;
	}

    /************** return coin to cocos2d ****************/
	static native int onTSXJniCoinChanged(int coin);    

    public void init(Activity activity) {
        // optionally enable logging for debug
        Hashtable<String,String> connectFlags = new Hashtable<String,String>();
        connectFlags.put("enable_logging", "true");
        
        String appID = IdManager.getModuleFunctionID(IdManager.ID_TAPJOY_APP_ID);
        String secretKey = IdManager.getModuleFunctionID(IdManager.ID_TAPJOY_SECRET_KEY);
        
        Log.d(tag, "tapjoy app id: " + appID);
        
        // If either value is empty, the connection and the earned-points listener are both
        // skipped.
        if (!appID.isEmpty() && !secretKey.isEmpty()) {
	        // you must set the activity context, your app id, and your secret
	        // key
	        TapjoyConnect.requestTapjoyConnect(activity, appID, secretKey, connectFlags);
	        
	        TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier(){
	
				@Override
				public void earnedTapPoints(int amount) {
					Log.i(tag, "earnedTapPoints: " + amount);
					// Earned points are spent right away, and the spender reports the same amount
					// as coins once the spend succeeds.
					mCurrentTapCoin = amount;
					TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(amount, new TapjoySpender(VirtualGoodManager.this, amount));
				}
	        	
	        });
        }
        
        // Each init starts with no pending points, whether or not a connection was requested.
        mCurrentTapCoin = 0;
    }

    @Override
    public void getUpdatePoints(String currencyName, int pointTotal) {
        Log.i(tag, "currencyName: " + currencyName);
        Log.i(tag, "pointTotal: " + pointTotal);
        mCurrentTapCoin = pointTotal;
        
        // Only positive balances are spent. For example, pointTotal 0 requests nothing, while 25
        // spends all 25 and the spender later reports 25 coins.
        if(mCurrentTapCoin > 0){
        	TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(mCurrentTapCoin, new TapjoySpender(this, mCurrentTapCoin));
        }
    }

    @Override
    public void getUpdatePointsFailed(String error) {
        Log.i(tag, "getTapPoints error: " + error);
        // After a failed balance query nothing is counted as pending.
        mCurrentTapCoin = 0;
    }

    public void onPause() {
    	TapjoyConnect.getTapjoyConnectInstance().appPause();
    }

    public void onResume() {
    	TapjoyConnect.getTapjoyConnectInstance().appResume();
    }

    public void onDestroy() {
    	TapjoyConnect.getTapjoyConnectInstance().sendShutDownEvent();
    }
    
    public static void checkFreeCoins(){
    	TapjoyConnect.getTapjoyConnectInstance().getTapPoints(getInstance());
    }
    
    public static void requestFreeCoins(String name){
    	Log.i(tag, "requestFreeCoins: " + name);
    	// Only the name "offerwall" opens a screen; any other name is just logged.
    	if("offerwall".equals(name)){
    		TapjoyConnect.getTapjoyConnectInstance().showOffers();
    	}
    }
    
}
