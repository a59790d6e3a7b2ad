// Stand-in for the Crashlytics kit, which is not rebuilt here: MainView only hands one to Fabric.
package com.crashlytics.android;

public class Crashlytics {
}
