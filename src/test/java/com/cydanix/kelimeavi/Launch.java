/*
 * Follows the app's start from the launcher intent: it builds each activity, lets its delayed
 * steps run, and moves to whatever activity it started, until one starts no other. The last one's
 * view tree is then printed with positions and sizes and drawn to a PNG file.
 */
package com.cydanix.kelimeavi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Launches the app as a device would. Run with mvn -q test -Dtest=Launch; surefire's default
 * patterns skip it. It prints the screen showing at the end and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	
	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		// A device's decoder knows the length of each sound.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent intent=RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity showing=null;
		// The loop ends when an activity starts nothing within its five simulated seconds; showing
		// then holds the last screen.
		while (intent!=null){
			showing=Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
			System.out.println("started "+showing.getClass().getSimpleName());
			// Advancing the main looper's clock five seconds runs steps posted with a delay before
			// the next started activity is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			intent=shadowOf(showing).getNextStartedActivity();
		}
		View root=showing.getWindow().getDecorView();
		System.out.println("showing "+showing.getClass().getSimpleName());
		print(root, "");
		// The bitmap takes the decor view's laid-out size, so the picture matches the sizes the
		// print above reports.
		Bitmap bitmap=Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out=new FileOutputStream("target/screen.png")){
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen written to target/screen.png");
	}
	
	/**
	 * Prints the tree depth first, two more spaces per level, with each view's screen position and
	 * size; buttons are text views, so their titles print too.
	 */
	private static void print(View view, String indent){
		int[] at=new int[2];
		view.getLocationOnScreen(at);
		String text=view instanceof TextView ? " \""+((TextView) view).getText()+"\"" : "";
		System.out.println(indent+view.getClass().getSimpleName()+text+" at "+at[0]+","+at[1]+" size "+view.getWidth()+"x"+view.getHeight());
		if (view instanceof ViewGroup){
			for (int i=0;i<((ViewGroup) view).getChildCount();i++){
				print(((ViewGroup) view).getChildAt(i), indent+"  ");
			}
		}
	}
}
