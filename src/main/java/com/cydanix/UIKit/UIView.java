package com.cydanix.UIKit;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A container that places its subviews by their frames.
 */
public class UIView extends FrameLayout {
	
	public UIView(Context context){
		super(context);
	}
	
	/**
	 * The layout params that put a view at frame's I(x), I(y) with size I(w) x I(h) in its parent.
	 */
	static LayoutParams frame(Rect frame){
		LayoutParams params=new LayoutParams(H.I(frame.width()), H.I(frame.height()));
		params.leftMargin=H.I(frame.left);
		params.topMargin=H.I(frame.top);
		return params;
	}
	
	public void setFrame(Rect frame){
		setLayoutParams(frame(frame));
	}
	
	/**
	 * The form for a screen-sized container: its layout sits H.TOP lower, between equal bands.
	 */
	public UIView setFrame(boolean screen, Rect frame){
		setFrame(frame);
		setPadding(0, screen ? (int)H.TOP : 0, 0, 0);
		return this;
	}
	
	public void addSubview(View subview){
		// The outermost container alone adds TOP.
		if (subview instanceof UIView){
			subview.setPadding(0, 0, 0, 0);
		}
		addView(subview);
	}
}
