/*
 * A text view placed by a frame in layout units, with its font set through UIFont and its
 * horizontal alignment given in UIKit's numbering.
 */
package com.cydanix.UIKit;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TextView;

public class UILabel extends TextView {
	
	public UILabel(Context context){
		super(context);
		// Vertical centring is the base that setTextAlignment keeps while it changes only the
		// horizontal part.
		setGravity(Gravity.CENTER_VERTICAL);
	}
	
	public void setFrame(Rect frame){
		setLayoutParams(UIView.frame(frame));
	}
	
	public void setFont(UIFont font){
		font.apply(this);
	}
	
	/**
	 * UIKit's numbering: 0 left, 1 centre, 2 right.
	 */
	@Override
	public void setTextAlignment(int alignment){
		setGravity(Gravity.CENTER_VERTICAL|(alignment==1 ? Gravity.CENTER_HORIZONTAL : alignment==2 ? Gravity.RIGHT : Gravity.LEFT));
	}
	
	public void setTextValue(String text){
		setText(text);
	}
}
