/*
 * Click handler for the review dialog's confirm button. It increments the "review_nums" counter
 * that ReviewDialog checks, then opens the app's store page. commit() writes synchronously, so the
 * next showReviewDialog call already sees the new count.
 */
package com.brirabex.gamewrap;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

final class ReviewClickListener implements DialogInterface.OnClickListener {

	final SharedPreferences preferences;
	final String store;
	final String appId;
	final Context context;
	
	ReviewClickListener(SharedPreferences preferences,String store,String appId,Context context)
	{
		this.preferences = preferences;
		this.store = store;
		this.appId = appId;
		this.context = context;
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		int reviewNumb = preferences.getInt("review_nums", 0);
		reviewNumb++;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("review_nums", reviewNumb);
		editor.commit();
		
		String uri = null;
		// Any store value other than "googleplay", null included, selects the Amazon link; calling
		// equals on the literal keeps a null store from throwing.
		if("googleplay".equals(store))
		{
			uri = "market://details?id="+appId;
		}else
		{
			
			uri = "http://www.amazon.com/gp/mas/dl/android?p="+appId;
		}
		
		// If the launch throws, the exception is only logged; the counter was already incremented
		// above.
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			context.startActivity(intent);
		}catch(Exception e)
		{
			Log.i("ReviewManager", e.toString());
		}
	}

}
