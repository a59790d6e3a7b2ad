/*
 * Builds the home screen in onCreate from a screen-sized UIView holding the current language's
 * logo and one news button. The button's click reaches btnNewsClick by reflection, which opens
 * NewsView.
 */
package com.cydanix.kelimeavi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.cydanix.UIKit.FugoScene;
import com.cydanix.UIKit.H;
import com.cydanix.UIKit.UIButton;
import com.cydanix.UIKit.UIFont;
import com.cydanix.UIKit.UIImage;
import com.cydanix.UIKit.UIImageView;
import com.cydanix.UIKit.UIView;

import java.util.Locale;

/**
 * Home screen opened by the splash screen and the language picker: the language logo and the
 * button that opens the news.
 */
public class HomeView extends FugoScene {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		trackedName = "HomeView";
		
		// The true form adds the H.TOP band above the 320x480 layout.
		view=new UIView(this).setFrame(true,H.CGRectMake(0, 0, 320, 480));
		
		UIImageView iv_logo=new UIImageView(this);
		// Lowercasing in a fixed English locale keeps the asset name the same on devices whose
		// locale has other case rules; with no such logo, Create and Resize give null and the view
		// stays empty.
		iv_logo.setImage(H.Resize(UIImage.Create(this, "logo"+H.GlobalLang().toLowerCase(new Locale("en"))),H.CGRectMake(40, 0, 230, 65)));
		iv_logo.setFrame(H.CGRectMake(40, 0, 230, 65));
		view.addSubview(iv_logo);
		
		UIButton btnNews=new UIButton(this);
		btnNews.setBackgroundImage(UIImage.Create(this, "button-option.png"), "UIControlStateNormal");
		btnNews.setFont(UIFont.fontWithName("TrebuchetMS-Bold",18));
		btnNews.setTitleColor(Color.argb(255, 255, 255, 255), "UIControlStateNormal");
		btnNews.setText("HABERLER");
		btnNews.setFrame(H.CGRectMake(48, 213, 224, 54));
		// The trailing colon makes the click pass this button, so btnNewsClick must stay public
		// and take one UIButton.
		btnNews.addTarget(this, "btnNewsClick:");
		view.addSubview(btnNews);
		
		setContentView(view);
	}
	
	public void btnNewsClick(UIButton sender)
	{
		startActivity(new Intent(this,NewsView.class));
	}
}
