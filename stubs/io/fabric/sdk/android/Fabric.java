// Stand-in for the Fabric crash-reporting SDK, which is not rebuilt here: it takes the kits and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
	public static void with(Context context, Object... kits) {
	}
}
