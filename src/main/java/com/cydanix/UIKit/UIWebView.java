/*
 * A web view placed in its parent by a frame in layout units.
 */
package com.cydanix.UIKit;

import android.content.Context;
import android.graphics.Rect;
import android.webkit.WebView;

public class UIWebView extends WebView {
	
	public UIWebView(Context context){
		super(context);
	}
	
	public void setFrame(Rect frame){
		setLayoutParams(UIView.frame(frame));
	}
}
