/*
 * Holds the custom C2D_MESSAGE permission name as a compile-time constant.
 */
package com.cydanix.kelimeavi;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "tr.com.fugo.kelimeavi2.da.permission.C2D_MESSAGE";
	}
	
}
