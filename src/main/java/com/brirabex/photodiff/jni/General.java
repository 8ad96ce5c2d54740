/*
 * Static helpers that act through the shared Cocos2dxActivity. UI work is posted to the UI thread.
 * Slower work runs in AsyncTasks whose onPostExecute shows the result. The alert dialog reports
 * the chosen button back through a native method. The progress-dialog field is the only shared
 * state, and it is read and written only inside UI-thread runnables.
 */
package com.brirabex.photodiff.jni;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.fivemina.pirates.R;
import com.brirabex.gamewrap.NewsPrompt;
import com.brirabex.gamewrap.ReviewDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.cocos2dx.lib.Cocos2dxActivity;

public class General {
	
	/**
	 * Holds at most one visible progress dialog across showActiveIndicator calls.
	 */
	static ProgressDialog mProgressDlg = null;
	public static final String TAG_C_J = "Jni_C_J";
	/**
	 * Holds the same text as TAG_C_J, so both kinds of messages log under one tag.
	 */
	public static final String TAG_J_C = "Jni_C_J";
	
	/**
	 * Works like PhotoDiff.readConfig. It reloads the file each time and returns null for a
	 * missing key or a read failure.
	 */
	protected static String getConfigProperties(String key) {

		String value = null;
		Resources resources = Cocos2dxActivity.sharedInstance().getResources();
		try (InputStream rawResource = resources.openRawResource(R.raw.config)) {
			Properties config = new Properties();
			config.load(rawResource);
			value = (String)config.get(key);
		} catch (IOException e) {
		}
		return value;
	}
	
	public static boolean isInternetAvailable() {

	    ConnectivityManager manager = (ConnectivityManager) Cocos2dxActivity.sharedInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
	    
	    // A null active network means no connection, so the result is false.
	    return networkInfo != null && networkInfo.isConnected();
	}
	   
	public static void showAlertMessage(final String title, final String message, final String btn1, final String btn2) {
		
		Log.d(TAG_J_C, String.format("showAlertMessage, title = %s, message = %s",title, message));
		
		Activity activity = Cocos2dxActivity.sharedInstance();
	    // Dialogs must be built on the UI thread, so construction is posted there.
	    activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(Cocos2dxActivity.sharedInstance());
			    builder.setTitle(title);
			    builder.setMessage(message);
			    builder.setInverseBackgroundForced(true);
			    builder.setPositiveButton(btn1, new DialogInterface.OnClickListener()
			    {
			        @Override
			        public void onClick(DialogInterface dialog, int whichButton)
			        {
			        	dialog.dismiss();
			        	// The positive button reports index 0 and the negative button reports
			        	// index 1, each after the dialog is dismissed.
			        	onTSXJniAlterMessageBoxSelected(0);
			        }
			        
			    } );
			    builder.setNegativeButton(btn2, new DialogInterface.OnClickListener()
			    {
			        @Override
			        public void onClick(DialogInterface dialog, int whichButton)
			        {
			        	dialog.dismiss();
			        	onTSXJniAlterMessageBoxSelected(1);
			        }
			        
			    } );
			    builder.create().show();
			}
		});
	    
	}
	
	/**
	 * Implemented in the loaded native library; receives the index of the chosen alert button.
	 */
	static native int onTSXJniAlterMessageBoxSelected(int index);
	public static void showMoreApps() {
		
		Log.d(TAG_J_C, "showMoreApps()");
		
		Activity activity = Cocos2dxActivity.sharedInstance();
		Intent intent = new Intent(activity, com.brirabex.gamewrap.MoreAppsActivity.class);
		// Any failure here, such as the package lookup for versionName, is logged and the activity
		// is not started.
		try {
			intent.putExtra("hostName", getConfigProperties("host_name"));
			String[] splitStr = Cocos2dxActivity.sharedInstance().getPackageName().split("\\.");
			// Only the last package segment is sent; "com.fivemina.pirates" gives "pirates".
			intent.putExtra("packageName", splitStr[splitStr.length - 1]);
			intent.putExtra("storeName", getConfigProperties("store"));
			intent.putExtra("versionName", Cocos2dxActivity.sharedInstance().getPackageManager().getPackageInfo(Cocos2dxActivity.sharedInstance().getPackageName(), 0).versionName);
	        intent.putExtra("deviceId", Settings.Secure.getString(Cocos2dxActivity.sharedInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
			Cocos2dxActivity.sharedInstance().startActivity(intent);
		}
		catch (Exception e) {
			Log.d(TAG_J_C, e.toString());
		}
	}
	
	public static void showRatingMessage() {

		Log.d(TAG_J_C, "showRatingMessage()");
	    
		Activity activity = Cocos2dxActivity.sharedInstance();
	    activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			    String appName = Cocos2dxActivity.sharedInstance().getString(R.string.app_name);
			    String storeName = getConfigProperties("store");
			    String packageName = Cocos2dxActivity.sharedInstance().getPackageName();
			    ReviewDialog.showReviewDialog(Cocos2dxActivity.sharedInstance(), appName, storeName, packageName);
			}
		});
	}

	public static void showActiveIndicator(boolean show) {
		// Showing dismisses any existing dialog first, so repeated calls never stack dialogs.
		if (show) {
			Activity activity = Cocos2dxActivity.sharedInstance();
		    activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mProgressDlg != null) {
						mProgressDlg.dismiss();
					}
					mProgressDlg = new ProgressDialog(Cocos2dxActivity.sharedInstance());
					mProgressDlg.setMessage("Please wait...");
					// Not cancelable, so only a later showActiveIndicator(false) removes it.
					mProgressDlg.setCancelable(false);
					mProgressDlg.show();
				}
			});
		}
		else {
			Activity activity = Cocos2dxActivity.sharedInstance();
		    activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mProgressDlg != null) {
						mProgressDlg.dismiss();
						// Clearing the field lets a second hide call do nothing.
						mProgressDlg = null;
					}
				}
			});
		}
	}
	
	public static void showNewsPrompt() {
		
		Log.d(TAG_J_C, "showNewsPrompt()");
		
		Activity activity = Cocos2dxActivity.sharedInstance();
	    activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String storeName = getConfigProperties("store");
				// AsyncTask.execute must be called on the UI thread, which is why it runs inside
				// the runnable.
				ShowNewsPromptTask showNewsPromptTask = new ShowNewsPromptTask();
		        showNewsPromptTask.execute(storeName);
			}
		});
	}
	
	public static void copyAssetsToGallery(final String assetPath) {

        Activity activity = Cocos2dxActivity.sharedInstance();
        activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG_J_C, "copyAssets");
				
				SaveBitmapTask copyAssetTask = new SaveBitmapTask();
				copyAssetTask.execute(assetPath);
			}
		});
	}
    
    /**
     * Gathers app and device details in the background, then starts NewsPrompt with them on the UI
     * thread.
     */
    static class ShowNewsPromptTask extends AsyncTask<String, Void, Bundle> {
    	@Override
        protected void onPreExecute() {
			
    	}
        @Override
        protected Bundle doInBackground(String... params) {
        	
    		Log.d(TAG_J_C, "ShowNewsPromptTask.doInBackground() ");
    		
        	Bundle bundle = new Bundle();
    		// An exception part way leaves the earlier keys set and skips the rest.
    		try {
    			bundle.putString("hostName", getConfigProperties("host_name"));
				String[] splitStr = Cocos2dxActivity.sharedInstance().getPackageName().split("\\.");
				bundle.putString("packageName", splitStr[splitStr.length - 1]);
    			bundle.putString("storeName", params[0]);

    			bundle.putString("versionName", Cocos2dxActivity.sharedInstance().getPackageManager().getPackageInfo(Cocos2dxActivity.sharedInstance().getPackageName(), 0).versionName);
    		}
    		catch (Exception e) {
    		}
			// Set outside the try, so deviceId is always present.
			bundle.putString("deviceId", Settings.Secure.getString(Cocos2dxActivity.sharedInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        	return bundle;
        }
        @Override
        protected void onPostExecute(Bundle result) {
        	super.onPostExecute(result);
    		
        	Log.d(TAG_J_C, "ShowNewsPromptTask.onPostExecute() ");
        	
        	NewsPrompt.getInstance().start(Cocos2dxActivity.sharedInstance(), result);
        }
    }
    
    /**
     * Copies one asset into a folder named after the app under the public Pictures directory, asks
     * the media scanner to index it, and toasts the outcome.
     */
    static class SaveBitmapTask extends AsyncTask<String, Void, Boolean> {
        protected Boolean doInBackground(String... params) {
            boolean result = false;
        	AssetManager assetManager = Cocos2dxActivity.sharedInstance().getAssets();
        	String destDir = "";
        	try {
                String assetsFile = params[0];
                // Copy assets
                InputStream input = assetManager.open(assetsFile);
                destDir = Cocos2dxActivity.sharedInstance().getString(R.string.app_name);
                destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + destDir;
                File destFolder = new File(destDir);
                destFolder.mkdirs();
                // Keeps only the file name, so "images/level1/a.png" is written as "a.png" and
                // replaces any earlier file with that name.
                String pathSegments[] = assetsFile.split("/");
                File dest = new File(destDir, pathSegments[pathSegments.length-1]);
                // Both the asset stream and the output file are closed here, even if copying
                // fails.
                try (input; OutputStream output = new FileOutputStream(dest)) {
                    // Transfer bytes from in to out
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in chunks of up to 1024 bytes until read returns -1.
                    while ((length = input.read(buffer)) != -1) {
                        output.write(buffer, 0, length);
                    }
                    output.flush();
                }
                
                // Notify Gallery
                MediaScannerConnection.scanFile(
                		Cocos2dxActivity.sharedInstance(), 
                		new String[] { dest.toString() }, 
                		null, 
                		new MediaScannerConnection.OnScanCompletedListener() {
                			@Override
                			public void onScanCompleted(String path, Uri uri) {
                				Log.i("Jni_C_J", "Scanned " + path + ":");
                				Log.i("Jni_C_J", "-> uri=" + uri);
                			}
                		});
                // Success is reported once the copy is done and the scan has been requested; the
                // scan callback only logs.
                result = true;
                
            } catch (IOException e) {
                // Any IOException from opening the asset or writing the file ends here with a
                // false result.
                Log.e("Jni_C_J", "Failed to copy asset file: ", e);
                result = false;
            }
        	
        	return result;
        }
        
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            
            Activity activity = Cocos2dxActivity.sharedInstance();
            
            // Runs on the UI thread after doInBackground, so the toast can be shown directly.
            if (result) {
            	Toast.makeText(activity, "Photo saved", Toast.LENGTH_LONG).show();
            }
	        else {
            	Toast.makeText(activity, "Cannot save to album", Toast.LENGTH_LONG).show();
	        }
        }
        
        /**
         * Runs on the UI thread before doInBackground starts, so this toast appears before the
         * copy begins.
         */
        @Override
        protected void onPreExecute() {
        	Toast.makeText(Cocos2dxActivity.sharedInstance(), "Saving Photo", Toast.LENGTH_LONG).show();
        }
    }
}
