/*
 * Launch screen that sets up process-wide state, then hands off to the language picker or the home
 * screen. onCreate starts Crashlytics and the AppLovin SDK, computes the scale factor and top
 * offset that fit a 320×480 design canvas onto the display, stores this activity as
 * H.globalContext and, on the first open, picks a starting language from manifest meta-data, the
 * device locale or a string resource. onStart waits two seconds, slides the logo and footer in,
 * pauses, then slides them out; when the footer leaves, the activity finishes and routes on the
 * forced language, the firstOpen flag and the isWordz meta-data.
 */
package com.cydanix.kelimeavi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.applovin.sdk.AppLovinSdk;
import com.crashlytics.android.Crashlytics;
import com.cydanix.UIKit.FugoScene;
import com.cydanix.UIKit.H;
import com.cydanix.UIKit.UIImage;
import com.cydanix.UIKit.UIImageView;
import com.cydanix.UIKit.UILabel;
import com.cydanix.UIKit.UIView;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

@SuppressLint("NewApi")
public class MainView extends FugoScene {
	
	public static String PACKAGE_NAME;

	public static AssetManager assetManager;
	
	private String version;

	public UIImageView iv_backround_footer;
	public UIImageView iv_logo;
	public UILabel footerFugo;
	public UILabel footerVersion;
	public UIView vi_footer;
	
	Animation anim,anim1;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		trackedName = "MainView";
		Fabric.with(this, new Crashlytics());
		AppLovinSdk.initializeSdk(this);

	    PACKAGE_NAME = getApplicationContext().getPackageName();
	    
	    DisplayMetrics metrics = Util.getMetrics(this);
		
		int th=metrics.heightPixels;
		int wt=metrics.widthPixels;
		
		double r1=(double)th/480;
		double r2=(double)wt/320;
		
		// The smaller ratio keeps the whole canvas on screen: on 1080×1920, r1=4 and r2=3.375, so
		// RATIO=3.375 and TOP=(1920-1620)/2=150, splitting the spare height above and below.
		H.RATIO = Math.min(r1, r2);
		H.HEIGHT=th;
		
		H.TOP=(th-H.RATIO*480)/2;
		
		view=new UIView(this).setFrame(true,H.CGRectMake(0, 0, 320, 480));
		
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			// If the lookup fails, version stays null and the footer label later receives null.
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
        
        // Must come before the preferences read below, which goes through H.globalContext.
        H.globalContext = this;
		setContentView(view);
		
		H.gameSettings=this.getSharedPreferences(H.PREFS_NAME + H.GlobalLang(), MODE_PRIVATE);
		H.playMusic(this);
		
		new GameManager(getApplicationContext());
		
		assetManager=getAssets();
		
		
		SharedPreferences global = H.globalContext.getSharedPreferences("global", MODE_PRIVATE);
		
		if (global.getInt("firstOpen", 0)==0){
			final String buildLanguage=ManifestReader("forcedLanguage");
			
			String lang=null;
			// A non-empty forced language marks the first open as done at once, and the routing
			// after the splash then always goes to HomeView.
			if (buildLanguage!=null&&!buildLanguage.equals("")){
				lang=buildLanguage;
				H.forcedLanguage=buildLanguage;
				global.edit().putInt("firstOpen", 1).commit();
			}else if (isWordz()){
				lang=Locale.getDefault().getLanguage();
			}else{
				lang=getResources().getString(R.string.initial_local_language);
			}
			
			H.SetGlobLang(lang);
		}
		
		H.supportsShop=BoolManifestReader("supportsShop", true);
		H.forcedPremium=BoolManifestReader("forcedPremium");
	}
	
	public String ManifestReader(final String value){
		String result=null;
		
		try {
		    // Any failure, including an app with no meta-data bundle, is caught and leaves the
		    // result null; a missing key also yields null.
		    final ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
		    Bundle bundle = ai.metaData;
		    result = bundle.getString(value);
		} catch (Exception e) {
		}
		
		return result;
	}
	
	public boolean isWordz(){
		return BoolManifestReader("isWordz");
	}
	
	public boolean BoolManifestReader(final String value){
		return BoolManifestReader(value,false);
	}
	/**
	 * getBoolean returns defaultValue when the key is absent, but if reading throws, for instance
	 * on a null meta-data bundle, the result is false even when defaultValue is true, as for
	 * supportsShop.
	 */
	public boolean BoolManifestReader(final String value,boolean defaultValue){
		boolean result=false;
		
		try {
		    final ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
		    Bundle bundle = ai.metaData;
		    result = bundle.getBoolean(value,defaultValue);
		} catch (Exception e) {
		}
		
		return result;
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Runs on every start; LogoAnimation must run before FooterAnimation because it creates
		// vi_footer, which FooterAnimation animates.
		handler.postDelayed(new Runnable() {
		    public void run() {
		    	LogoAnimation();
		    	FooterAnimation();
		    }
		}, 2000);
	}
	   
	@Override
	protected void onResume()
	{
	  super.onResume();
	}

	public void LogoAnimation()
	{
		iv_logo=new UIImageView(this);
		iv_logo.setImage(H.Resize(UIImage.Create(this, "logo"+H.GlobalLang().toLowerCase(new Locale("en"))),H.CGRectMake(20, 205, 270, 70)));
		iv_logo.setFrame(H.CGRectMake(40, 205, 230, 65));
		view.addSubview(iv_logo);
		
		vi_footer=new UIView(this);
		vi_footer.setBackgroundColor(Color.argb(0, 0, 0, 0));
		vi_footer.setFrame(H.CGRectMake(0, 448, 320, 32));
		view.addSubview(vi_footer);	
		
		
		footerFugo=new UILabel(this);
		footerFugo.setTextAlignment(1);
		footerFugo.setFrame(H.CGRectMake(110, 0, 100, 32));
		footerFugo.setTextValue("\u00a92012 examplesoft");
		
		footerFugo.setBackgroundColor(Color.TRANSPARENT);
		footerFugo.setTextColor(Color.argb(255, 255, 255, 255));
		vi_footer.addSubview(footerFugo);
		
		footerVersion=new UILabel(this);
		footerVersion.setTextAlignment(0);
		footerVersion.setFrame(H.CGRectMake(270, 0, 50, 32));
		footerVersion.setTextValue(version);
		
		footerVersion.setBackgroundColor(Color.TRANSPARENT);
		footerVersion.setTextColor(Color.argb(255, 255, 255, 255));
		vi_footer.addSubview(footerVersion);	
		
		// The logo starts offset by H.I(320) to the right and overshoots into place; fillAfter
		// holds it where the animation ends instead of snapping back.
		TranslateAnimation logoIn=new TranslateAnimation(H.I(320),0,0,0);
		logoIn.setInterpolator(new OvershootInterpolator());
		logoIn.setDuration(500);
		logoIn.setFillAfter(true);
		iv_logo.startAnimation(logoIn);
		
		logoIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				// After the logo settles, wait 1.5 s, then move the logo up by H.I(-178) and push
				// the footer down by H.I(32), its own height, out of view.
				handler.postDelayed(new Runnable() {
				    public void run() {
				    	TranslateAnimation logoUp=new TranslateAnimation(0,0,0,H.I(-178));
						logoUp.setInterpolator(new AnticipateInterpolator());
						logoUp.setDuration(500);
						logoUp.setFillAfter(true);
						iv_logo.startAnimation(logoUp);
						
						TranslateAnimation footerOut=new TranslateAnimation(0,0,0,H.I(32));
						footerOut.setInterpolator(new AnticipateInterpolator());
						footerOut.setDuration(500);
						footerOut.setFillAfter(true);
						vi_footer.startAnimation(footerOut);
						// Only the footer's end triggers navigation; both exit animations last 500
						// ms.
						footerOut.setAnimationListener(new Animation.AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								finish();
								SharedPreferences global = H.globalContext.getSharedPreferences("global", MODE_PRIVATE);
								// A forced language always goes home; otherwise the picker appears
								// only on a first open of a build flagged isWordz, and every other
								// case goes home.
								if (H.forcedLanguage!=null&&!H.forcedLanguage.equals("")){
									startActivity(new Intent(MainView.this,HomeView.class));
								}else if (global.getInt("firstOpen", 0)==0&&isWordz()){
									startActivity(new Intent(MainView.this,LanguageView.class));
								}else{
									startActivity(new Intent(MainView.this,HomeView.class));
								}
							}
						});
				    }
				}, 1500);
			}
		});
	}
	
	public void FooterAnimation()
	{
		// The footer starts H.I(32) below its frame and overshoots back up; vi_footer must already
		// exist.
		TranslateAnimation footerIn=new TranslateAnimation(0,0,H.I(32),0);
		footerIn.setInterpolator(new OvershootInterpolator());
		footerIn.setDuration(500);
		footerIn.setFillAfter(true);
		vi_footer.startAnimation(footerIn);
	}
	
	@Override
	public void onPause() {
		super.onPauseReal();
		// Zero resources switch off the enter and exit animation for this activity change.
		overridePendingTransition (0,0); 
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
