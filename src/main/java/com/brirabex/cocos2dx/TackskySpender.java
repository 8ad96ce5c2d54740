package com.brirabex.cocos2dx;

import android.util.Log;

import com.tapjoy.TapjoySpendPointsNotifier;

class TackskySpender implements TapjoySpendPointsNotifier{
	final VirtualGoodManager manager;
	
	TackskySpender(VirtualGoodManager manager){
		this.manager = manager;
	}

	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		Log.i(VirtualGoodManager.tag, "currencyName: " + currencyName);
        Log.i(VirtualGoodManager.tag, "pointTotal: " + pointTotal);
        if(manager.mCurrentTapCoin > 0){
        	VirtualGoodManager.onTSXJniCoinChanged(manager.mCurrentTapCoin);
        }
        manager.mCurrentTapCoin = 0;
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
		Log.i(VirtualGoodManager.tag, "spendTapPoints error: " +error);
	}

}
