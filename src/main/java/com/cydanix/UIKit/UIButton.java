package com.cydanix.UIKit;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;

public class UIButton extends Button {
	
	public int tag;
	
	public UIButton(Context context){
		super(context);
		setAllCaps(false);
		// Flat like a UIKit button, so labels added after it draw above it.
		setStateListAnimator(null);
		setPadding(0, 0, 0, 0);
	}
	
	public void setFrame(Rect frame){
		setLayoutParams(UIView.frame(frame));
	}
	
	// Only the normal state is drawn.
	public void setBackgroundImage(UIImage image, String state){
		setBackground(image);
	}
	
	public void setFont(UIFont font){
		font.apply(this);
	}
	
	public void setTitleColor(int color, String state){
		setTextColor(color);
	}
	
	/**
	 * A click calls target's public method named by selector: with this button when the selector
	 * ends in ':', else with nothing.
	 */
	public void addTarget(final Object target, String selector){
		final boolean withSender=selector.endsWith(":");
		final String name=withSender ? selector.substring(0, selector.length()-1) : selector;
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (withSender){
						target.getClass().getMethod(name, UIButton.class).invoke(target, UIButton.this);
					}else{
						target.getClass().getMethod(name).invoke(target);
					}
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
