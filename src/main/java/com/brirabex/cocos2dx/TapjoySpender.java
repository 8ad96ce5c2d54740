/*
 * Callback for one spend request of a fixed amount. On success it reports that amount to native
 * code through VirtualGoodManager and clears the manager's pending count. On failure it only logs,
 * so mCurrentTapCoin keeps its value.
 */
package com.brirabex.cocos2dx;

import android.util.Log;

import com.tapjoy.TapjoySpendPointsNotifier;

class TapjoySpender implements TapjoySpendPointsNotifier{
	final VirtualGoodManager manager;
	final int amount;
	
	TapjoySpender(VirtualGoodManager manager, int amount){
		this.manager = manager;
		this.amount = amount;
	}

	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		Log.i(VirtualGoodManager.tag, "currencyName: " + currencyName);
        Log.i(VirtualGoodManager.tag, "pointTotal: " + pointTotal);
        // A zero amount is not reported as a coin change, but the pending count is still cleared.
        if(amount > 0){
        	VirtualGoodManager.onTSXJniCoinChanged(amount);
        }
        manager.mCurrentTapCoin = 0;
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
		Log.i(VirtualGoodManager.tag, "spendTapPoints error: " +error);
	}

}
