package com.cydanix.kelimeavi;

import java.util.HashMap;
import java.util.Map;

/**
 * Property lists read so far, kept in memory by name.
 */
public class Plist {
	
	private static final Map<String, Object> cache=new HashMap<String, Object>();
	
	public static void ClearPlist(){
		cache.clear();
	}
}
