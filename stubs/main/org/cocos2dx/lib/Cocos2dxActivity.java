package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the cocos2d-x engine's activity: it keeps the running instance for the game's JNI
 * bridge and shows a plain view where the engine's GL view would be. The engine itself is not here.
 */
public class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity instance;

	public static Cocos2dxActivity sharedInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(new View(this));
	}
}
