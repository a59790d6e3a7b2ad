package com.cydanix.kelimeavi;

/**
 * The achievements of the current language, made on first use.
 */
public class AchievementManager {
	
	private static AchievementManager manager;
	
	public static AchievementManager myAchievementManager(){
		if (manager==null){
			manager=new AchievementManager();
		}
		return manager;
	}
	
	// The next myAchievementManager() makes a fresh one, for the new language.
	public void ClearAchiementManeger(){
		manager=null;
	}
}
