/*
 * Full-screen news popup laid out on the 320×480 design canvas: a background image, a header
 * label, a close button, a content panel, the logo for the current language and a white web view
 * placed inside the panel, all added to vi_main in that order. onStart plays the tswish sound
 * before calling the superclass.
 */
package com.cydanix.kelimeavi;

import android.graphics.Color;
import android.os.Bundle;

import com.cydanix.UIKit.FugoScene;
import com.cydanix.UIKit.H;
import com.cydanix.UIKit.UIButton;
import com.cydanix.UIKit.UIFont;
import com.cydanix.UIKit.UIImage;
import com.cydanix.UIKit.UIImageView;
import com.cydanix.UIKit.UILabel;
import com.cydanix.UIKit.UIView;
import com.cydanix.UIKit.UIWebView;

import java.util.Locale;

public class NewsView extends FugoScene {
	
	public UIImageView iv_logo;
	
	public UIView view;
	public UIView vi_main;
	public UILabel lbl_header;
	public UIWebView wv_main;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view=new UIView(this).setFrame(true,H.CGRectMake(0, 0, 320, 480));
		vi_main=new UIView(this);
		vi_main.setFrame(true,H.CGRectMake(0, 0, 320, 480));
		vi_main.setBackgroundColor(Color.argb(0, 0, 0, 0));
		view.addSubview(vi_main);
		UIImageView iv_background = new UIImageView(this);
		iv_background.setFrame(H.CGRectMake(0, 0, 320, 480));
		iv_background.setImage(UIImage.Create(this, "popup-full.png"));
		vi_main.addSubview(iv_background);
		lbl_header=new UILabel(this);
		lbl_header.setTextAlignment(1);
		lbl_header.setFrame(H.CGRectMake(40, 70, 240, 21));
		lbl_header.setTextValue("HABERLER");
		lbl_header.setBackgroundColor(Color.TRANSPARENT);
		lbl_header.setFont(UIFont.fontWithName("TrebuchetMS-Bold",16.0f));
		lbl_header.setTextColor(Color.argb(255, 255, 255, 255));
		vi_main.addSubview(lbl_header);
		UIButton btn_exit = new UIButton(this);
		btn_exit.setFont(UIFont.fontWithName("Helvetica-Bold",15.0f));
		btn_exit.setBackgroundImage(UIImage.Create(this, "close.png"), "UIControlStateNormal");
		btn_exit.setTitleColor(Color.argb(255, 50, 79, 133), "UIControlStateNormal");
		btn_exit.setFrame(H.CGRectMake(268, 20, 32, 32));
		// The handler is looked up by this string, so renaming the method means changing this
		// string as well.
		btn_exit.addTarget(this, "btn_Exit_Click");
		vi_main.addSubview(btn_exit);
		UIImageView iv_content = new UIImageView(this);
		iv_content.setImage(UIImage.Create(this, "contentbg-news.png"));
		iv_content.setFrame(H.CGRectMake(24, 96, 272, 360));
		vi_main.addSubview(iv_content);
		
		
		final UIImageView iv_logo=new UIImageView(this);
		// The fixed English locale keeps the logo image name independent of the device's
		// lowercasing rules.
		iv_logo.setImage(H.Resize(UIImage.Create(this, "logo"+H.GlobalLang().toLowerCase(new Locale("en"))),H.CGRectMake(0,0,270,70)));
		iv_logo.setFrame(H.CGRectMake(40, 0, 230, 65));
		vi_main.addSubview(iv_logo);
		
		wv_main=new UIWebView(this);
		wv_main.setBackgroundColor(Color.argb(255, 255, 255, 255));
		// Inset inside the 272×360 panel at (24,96): 11 units on each side, 8 at the top and 7 at
		// the bottom, since 104+345=449 against 96+360=456.
		wv_main.setFrame(H.CGRectMake(35, 104, 250, 345));
		vi_main.addSubview(wv_main);
		
		setContentView(this.view);
	}
	
    @Override
    protected void onStart() {
    	H.myInstance.playSound(this, "tswish");
    	super.onStart();
    }
}
