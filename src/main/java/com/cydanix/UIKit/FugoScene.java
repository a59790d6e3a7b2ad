package com.cydanix.UIKit;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of every scene: an activity that shows a UIView built in units of the 320x480 layout.
 */
public class FugoScene extends Activity {
	
	public UIView view;
	// The scene's name, set by each scene in onCreate.
	public String trackedName;
	// Runs delayed steps on the main thread.
	public Handler handler=new Handler(Looper.getMainLooper());
	
	/**
	 * Activity's own onPause, for scenes that override onPause.
	 */
	public void onPauseReal(){
		super.onPause();
	}
	
	/**
	 * Selector of a close button: closes the scene.
	 */
	public void btn_Exit_Click(){
		finish();
	}
}
