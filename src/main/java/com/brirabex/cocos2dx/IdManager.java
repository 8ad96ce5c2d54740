/*
 * Integer keys for configuration strings that are looked up through a native method. The
 * one-argument form passes an empty string as the default.
 */
package com.brirabex.cocos2dx;

public class IdManager {
	static public final int ID_TAPJOY_APP_ID         = 1;
	static public final int ID_TAPJOY_SECRET_KEY     = 2;
    static public final int ID_FLURRY_APP_ID         = 4;
    static public final int ID_ADMOB_APP_ID          = 5;
    static public final int ID_CHARTBOOST_APPID      = 6;
    static public final int ID_CHARTBOOST_SIGNATURE  = 7;
    static public final int ID_AMAZON_APP_ID        = 8;
	
	static public String getModuleFunctionID(int idIndex){
		return getModuleFunctionID(idIndex,"");
	}
	native static public String getModuleFunctionID(int idIndex,String def);
}
