/*
 * Shows a review request dialog unless the "review_nums" count in the private "review" preferences
 * has reached 3. The same preferences object goes to ReviewClickListener, whose click increments
 * that count, so three confirms suppress later prompts; for example, a count of 2 shows the
 * dialog, and a count of 3 returns at once.
 */
package com.brirabex.gamewrap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class ReviewDialog 
{
	public static void showReviewDialog(Context context,String appName,String store,String appId)
	{
		SharedPreferences preferences = context.getSharedPreferences("review", Context.MODE_PRIVATE);
		int reviewNumb = preferences.getInt("review_nums", 0);
		if(reviewNumb>=3)
		{
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setTitle(context.getString(StringResources.title_review,appName));
		builder.setMessage(StringResources.text_review);
		builder.setInverseBackgroundForced(true);
		builder.setNegativeButton(StringResources.button_sure, new ReviewClickListener(preferences, store, appId, context));
		builder.setPositiveButton(StringResources.button_cancel, new DismissClickListener());
		builder.create().show(); 
		
	}

	
}
