/*
 * An image view placed by a frame in layout units, which stretches its image to fill that frame
 * whatever the image's own proportions.
 */
package com.cydanix.UIKit;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;

public class UIImageView extends ImageView {
	
	public UIImageView(Context context){
		super(context);
		setScaleType(ScaleType.FIT_XY);
	}
	
	public void setFrame(Rect frame){
		setLayoutParams(UIView.frame(frame));
	}
	
	// A null image shows nothing.
	public void setImage(UIImage image){
		setImageDrawable(image);
	}
}
