package com.cydanix.kelimeavi;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Util {
	
	/**
	 * The display's metrics, which the splash screen scales the layout by.
	 */
	public static DisplayMetrics getMetrics(Activity activity){
		DisplayMetrics metrics=new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
