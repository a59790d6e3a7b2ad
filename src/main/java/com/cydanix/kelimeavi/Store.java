package com.cydanix.kelimeavi;

/**
 * The shop of the current language, made on first use.
 */
public class Store {
	
	private static Store store;
	
	public static Store myStore(){
		if (store==null){
			store=new Store();
		}
		return store;
	}
	
	// The next myStore() makes a fresh one, for the new language.
	public void ClearStore(){
		store=null;
	}
}
