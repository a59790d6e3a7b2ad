package com.cydanix.UIKit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.Arrays;

/**
 * Globals shared by the scenes: the layout scale, the settings, the current language and sound.
 */
public class H {
	
	// Pixels per unit of the 320x480 layout, the screen height, and the band above the layout.
	public static double RATIO=1;
	public static int HEIGHT;
	public static double TOP;
	
	public static Context globalContext;
	public static SharedPreferences gameSettings;
	// Prefix of each language's preferences file; the language code follows it.
	public static final String PREFS_NAME="KelimeAvi_";
	
	public static String forcedLanguage;
	public static boolean supportsShop;
	public static boolean forcedPremium;
	
	public static H myInstance=new H();
	private static MediaPlayer music;
	
	// Language codes by index, and the word for Start in each language.
	private static final String[] LANGS={
			"ar", "az", "br", "bg", "cs", "da", "de", "en", "es", "fi", "fr", "el", "he", "hr", "hu", "id",
			"it", "ja", "ko", "ms", "nl", "nb", "pl", "pt", "ro", "ru", "sv", "sl", "tr", "vi", "tl", "sk",
			"uk", "th", "af", "al", "kk", "lt", "sr"
		};
	private static final String[] LABELS={
			"ابدأ", "Başla", "Começar", "Старт", "Začít", "Start", "Starten", "Start", "Empezar", "Aloita",
			"Commencer", "Έναρξη", "התחל", "Početak", "Indítás", "Mulai", "Inizia", "スタート", "시작", "Mula",
			"Beginnen", "Start", "Zacznij", "Começar", "Începe", "Начать", "Starta", "Začni", "Başla",
			"Bắt đầu", "Simulan", "Začať", "Почати", "เริ่ม", "Begin", "Fillo", "Бастау", "Pradėti", "Почни"
		};
	// SetFirstLanguage's fallback, the language before one is set.
	private static final int DEFAULT_INDEX=8;
	
	public static int I(double units){
		return (int)Math.round(units*RATIO);
	}
	
	public static Rect CGRectMake(int x, int y, int w, int h){
		return new Rect(x, y, x+w, y+h);
	}
	
	public static UIImage Resize(UIImage image, Rect frame){
		if (image==null){
			return null;
		}
		Bitmap scaled=Bitmap.createScaledBitmap(image.getBitmap(), I(frame.width()), I(frame.height()), true);
		return new UIImage(globalContext.getResources(), scaled);
	}
	
	public static String GetLang(int index){
		return LANGS[index];
	}
	
	private static SharedPreferences global(){
		return globalContext.getSharedPreferences("global", Context.MODE_PRIVATE);
	}
	
	public static String GlobalLang(){
		return global().getString("lang", GetLang(DEFAULT_INDEX));
	}
	
	public static void SetGlobLang(String lang){
		global().edit().putString("lang", lang).commit();
	}
	
	public static void SetGlobalLanguageIndex(int index){
		SetGlobLang(GetLang(index));
	}
	
	public static int GlobalLanguageIndex(){
		return Arrays.asList(LANGS).indexOf(GlobalLang());
	}
	
	public static String GlobalLabel(){
		return LABELS[GlobalLanguageIndex()];
	}
	
	/**
	 * Starts the looping background music once; it goes on playing across scenes.
	 */
	public static void playMusic(Context context){
		if (music==null){
			music=play(context, "music.wav");
			if (music!=null){
				music.setLooping(true);
			}
		}
	}
	
	/**
	 * Plays a short sound from the assets once, name + ".wav".
	 */
	public void playSound(Context context, String name){
		MediaPlayer player=play(context, name+".wav");
		if (player!=null){
			player.setOnCompletionListener(MediaPlayer::release);
		}
	}
	
	// A missing or unreadable sound is not played.
	private static MediaPlayer play(Context context, String file){
		MediaPlayer player=new MediaPlayer();
		try (AssetFileDescriptor fd=context.getAssets().openFd(file)){
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.prepare();
			player.start();
			return player;
		} catch (IOException e) {
			player.release();
			return null;
		}
	}
}
