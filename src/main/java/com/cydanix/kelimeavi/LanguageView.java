/*
 * Shows a grid of 39 flag buttons where the player picks the game language, then opens the home
 * screen for that language. onCreate builds one button and one hidden overlay image per flag, in
 * the same position order as langIndexes, so a button's tag, its overlay's place in flagArray and
 * its langIndexes slot share one index. Every tap and every start refreshes the label, the overlay
 * marking the current language and the logo through SetLocalization. Start records in the shared
 * "global" preferences that the first open is done, rebinds the per-language settings and caches,
 * and replaces this screen with HomeView.
 */
package com.cydanix.kelimeavi;

import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.ArrayList;
import java.util.Locale;

public class LanguageView extends FugoScene {
	
	public UIView view;
	private UIImageView iv_logo;
	private UILabel lblStart;
	
	/**
	 * Overlay images in flag position order; entry i sits exactly over the button tagged i.
	 */
	private ArrayList <UIImageView> flagArray;
	/**
	 * Language index marked by the last SetLocalization call, or -1 before the first call.
	 */
	private int lastIndex;
	
	public UIView vi_main;
	
	// Language indexes in the order their flags are shown
	public int[] langIndexes={
			34, 35, 0, 1, 2, 3, 33, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 36, 18, 37,
			19, 20, 21, 22, 23, 24, 25, 26, 27, 38, 31, 30, 28, 32, 29
		};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		trackedName = "LanguageView";
		
		flagArray=new ArrayList<UIImageView>();
		lastIndex=-1;
		
		view=new UIView(this).setFrame(true,H.CGRectMake(0, 0, 320, 480));
		
		vi_main=new UIView(this);
		
		vi_main.setFrame(true,H.CGRectMake(0, 0, 320, 480));
		vi_main.setBackgroundColor(Color.argb(0, 0, 0, 0));
		view.addSubview(vi_main);
		
		iv_logo=new UIImageView(this);
		
		iv_logo.setFrame(H.CGRectMake(40, 0, 230, 65));
		vi_main.addSubview(iv_logo);
		
		
		UIButton btnStart=new UIButton(this);
		btnStart.setBackgroundImage(UIImage.Create(this, "button-option.png"), "UIControlStateNormal");
		btnStart.setFrame(H.CGRectMake(48, 423, 224, 54));
		btnStart.addTarget(this, "btnStartClick:");
		vi_main.addSubview(btnStart);
		
		lblStart=new UILabel(this);
		lblStart.setFont(UIFont.fontWithName("TrebuchetMS-Bold",18));
		lblStart.setBackgroundColor(Color.TRANSPARENT);
		lblStart.setTextColor(Color.argb(255, 255, 255, 255));
		lblStart.setFrame(H.CGRectMake(70, 435, 180, 30));
		lblStart.setTextAlignment(1);
		vi_main.addSubview(lblStart);
		
		int i;
		for (i=0;i<36;i++)
		{
			UIButton btn=new UIButton(this);
			
			final UIImageView overlay=new UIImageView(this);
			
			// Six columns 48 units apart: i=7 gives column 1 and row 1, so x=65 and y=128; the
			// 47-unit size leaves a 1-unit gap between flags.
			btn.setFrame(H.CGRectMake((i%6)*48+17, (i/6)*48+80, 47, 47));
			btn.setBackgroundImage(UIImage.Create(this, (H.GetLang(langIndexes[i])).toLowerCase(new Locale("en"))), "UIControlStateNormal");
			// The tag is the grid position, not the language index; btnLangClick translates it
			// through langIndexes.
			btn.tag=i;
			btn.addTarget(this, "btnLangClick:");
			vi_main.addSubview(btn);
			
			overlay.setFrame(H.CGRectMake((i%6)*48+17, (i/6)*48+80, 47, 47));
			overlay.setImage(UIImage.Create(this, "nocachel_high"));
			flagArray.add(overlay);
			vi_main.addSubview(overlay);
			
			// Stays hidden until SetLocalization finds this position's language is the current
			// one.
			overlay.setAlpha(0);
		}
		
		// The remaining flags form a shorter, centered last row
		for (i=36;i<39;i++)
		{
			UIButton btn=new UIButton(this);
			
			final UIImageView overlay=new UIImageView(this);
			
			// For i 36 to 38, i/6 is 6, so y=368 and x is 89, 137 and 185; the row spans 89 to 232
			// on the 320-wide canvas.
			btn.setFrame(H.CGRectMake((i%6)*48+89, (i/6)*48+80, 47, 47));
			btn.setBackgroundImage(UIImage.Create(this, (H.GetLang(langIndexes[i])).toLowerCase(new Locale("en"))), "UIControlStateNormal");
			btn.tag=i;
			btn.addTarget(this, "btnLangClick:");
			vi_main.addSubview(btn);
			overlay.setFrame(H.CGRectMake((i%6)*48+89, (i/6)*48+80, 47, 47));
			overlay.setImage(UIImage.Create(this, "nocachel_high"));
			flagArray.add(overlay);
			vi_main.addSubview(overlay);
			
			overlay.setAlpha(0);
		}
		 setContentView(view);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences global = H.globalContext.getSharedPreferences("global", MODE_PRIVATE);
		
		// The language is guessed from the device locale only on the picker's first start, before
		// the first Start tap. After that the stored choice is kept.
		if (global.getInt("firstOpen", 0)==0&&lastIndex==-1){
			SetFirstLanguage();
		}
		
		
		// Runs on every start, so coming back to this screen re-syncs the label, marks and logo
		// with the current global language.
		SetLocalization();
	}
	
	void SetLocalization()
	{
		lblStart.setText(H.GlobalLabel());
		
		// -1 means there was no earlier call, so there is no mark to clear.
		if (lastIndex!=-1)
		{
			flagArray.get(lastIndex).setAlpha(0);
		}
		
		// Scans every position; the one whose language index equals the current global language
		// gets its overlay shown.
		for (int ii=0;ii<langIndexes.length;ii++)
		{
			if (langIndexes[ii]==lastIndex)
			{
				flagArray.get(ii).setAlpha(0);
			}
			if (langIndexes[ii]==H.GlobalLanguageIndex())
			{
				flagArray.get(ii).setAlpha(255);
			}
		}
		
		// Remembered so the next call, after a tap, can clear this mark.
		lastIndex=H.GlobalLanguageIndex();
		
		// The logo image name is "logo" followed by the lowercase language code.
		iv_logo.setImage(H.Resize(UIImage.Create(this, "logo"+H.GlobalLang().toLowerCase(new Locale("en"))),H.CGRectMake(40, 0, 230, 65)));
	}
	
	public void btnLangClick(UIButton sender)
	{
		// Tag 0, for example, selects language index 34, the first entry of langIndexes.
		H.SetGlobalLanguageIndex(langIndexes[sender.tag]);
		SetLocalization();
	}
	
	public void btnStartClick(UIButton sender)
	{
		SharedPreferences global = H.globalContext.getSharedPreferences("global", MODE_PRIVATE);
		
		// commit writes synchronously, so the flag is stored before HomeView starts; after this,
		// onStart here no longer guesses and MainView sends later launches straight to HomeView.
		if (global.getInt("firstOpen", 0)==0){
    		SharedPreferences.Editor edit = global.edit();
    		edit.putInt("firstOpen", 1);
    		edit.commit();		
    	}
		
		InitForLang();
		
		// Finishing first keeps the picker out of the back stack; the activity can still start
		// HomeView because it is not destroyed yet.
		finish();
		startActivity(new Intent(this,HomeView.class));
	}
	
	private void InitForLang(){
		// The file name is PREFS_NAME plus the language code, so each language keeps its own
		// preferences file.
		H.gameSettings= this.getSharedPreferences(H.PREFS_NAME + H.GlobalLang(), MODE_PRIVATE);
		new GameManager(getApplicationContext());
		// The store, achievement and plist singletons are cleared after the language switch so
		// none of their earlier contents carry over.
		Store.myStore().ClearStore();
		AchievementManager.myAchievementManager().ClearAchiementManeger();
		Plist.ClearPlist();
	}

	/**
	 * Maps the current global language code and the device's ISO3 country to a language index, and
	 * branch order matters: country BRA is tested before pt, so Brazilian devices get 2 and other
	 * Portuguese speakers 23, while en gives 7 only with country USA. Any unmatched code, en
	 * elsewhere included, falls back to 8, and indexes 12, 15, 17, 19 and 29 are only reachable by
	 * tapping their flags.
	 */
	public static void SetFirstLanguage(){
		final String lang=H.GlobalLang();
		final String country=Locale.getDefault().getISO3Country();
		
		if (lang.equals("ar")){
			H.SetGlobalLanguageIndex(0);
		}else if ( lang.equals("az") ){
			H.SetGlobalLanguageIndex(1);
		}else if ( country.equals("BRA") ){
			H.SetGlobalLanguageIndex(2);
		}else if ( lang.equals("bg") ){
			H.SetGlobalLanguageIndex(3);
		}else if ( lang.equals("cs") ){
			H.SetGlobalLanguageIndex(4);
		}else if ( lang.equals("da") ){
			H.SetGlobalLanguageIndex(5);
		}else if ( lang.equals("de") ){
			H.SetGlobalLanguageIndex(6);
		}else if ( lang.equals("en") && country.equals("USA")  ){
			H.SetGlobalLanguageIndex(7);
		}else if ( lang.equals("es") ){
			H.SetGlobalLanguageIndex(8);
		}else if ( lang.equals("fi") ){
			H.SetGlobalLanguageIndex(9);
		}else if ( lang.equals("fr") ){
			H.SetGlobalLanguageIndex(10);
		}else if ( lang.equals("el") ){
			H.SetGlobalLanguageIndex(11);
		}else if ( lang.equals("hr") ){
			H.SetGlobalLanguageIndex(13);
		}else if ( lang.equals("hu") ){
			H.SetGlobalLanguageIndex(14);
		}else if ( lang.equals("it") ){
			H.SetGlobalLanguageIndex(16);
		}else if ( lang.equals("ko") ){
			H.SetGlobalLanguageIndex(18);
		}else if ( lang.equals("nl") ){
			H.SetGlobalLanguageIndex(20);
		}else if ( lang.equals("nb") ){
			H.SetGlobalLanguageIndex(21);
		}else if ( lang.equals("pl") ){
			H.SetGlobalLanguageIndex(22);
		}else if ( lang.equals("pt") ){
			H.SetGlobalLanguageIndex(23);
		}else if ( lang.equals("ro") ){
			H.SetGlobalLanguageIndex(24);
		}else if ( lang.equals("ru") ){
			H.SetGlobalLanguageIndex(25);
		}else if ( lang.equals("sv") ){
			H.SetGlobalLanguageIndex(26);
		}else if ( lang.equals("sl") ){
			H.SetGlobalLanguageIndex(27);
		}else if ( lang.equals("tr") ){
			H.SetGlobalLanguageIndex(28);
		}else if ( lang.equals("tl") ){
			H.SetGlobalLanguageIndex(30);
		}else if ( lang.equals("sk") ){
			H.SetGlobalLanguageIndex(31);
		}else if ( lang.equals("uk") ){
			H.SetGlobalLanguageIndex(32);
		}else if ( lang.equals("th") ){
			H.SetGlobalLanguageIndex(33);
		}else if ( lang.equals("af") ){
			H.SetGlobalLanguageIndex(34);
		}else if ( lang.equals("al") ){
			H.SetGlobalLanguageIndex(35);
		}else if ( lang.equals("kk") ){
			H.SetGlobalLanguageIndex(36);
		}else if ( lang.equals("lt") ){
			H.SetGlobalLanguageIndex(37);
		}else if ( lang.equals("sr") ){
			H.SetGlobalLanguageIndex(38);
		}else{
			H.SetGlobalLanguageIndex(8);
		}
	}
}
