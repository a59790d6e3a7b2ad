package com.cydanix.UIKit;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A typeface from the assets' fonts folder, with its size in layout units.
 */
public class UIFont {
	
	private final Typeface typeface;
	private final float size;
	
	private UIFont(Typeface typeface, float size){
		this.typeface=typeface;
		this.size=size;
	}
	
	public static UIFont fontWithName(String name, float size){
		return new UIFont(Typeface.createFromAsset(H.globalContext.getAssets(), "fonts/"+name+".ttf"), size);
	}
	
	// Sets the font on a label or a button, its size scaled like frames.
	void apply(TextView view){
		view.setTypeface(typeface);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(size*H.RATIO));
	}
}
