package com.cydanix.kelimeavi;

import android.content.Context;

/**
 * The game of the current language. A new one becomes the current game manager.
 */
public class GameManager {
	
	public static GameManager current;
	
	public final Context context;
	
	public GameManager(Context context){
		this.context=context;
		current=this;
	}
}
