package com.cydanix.UIKit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image from the assets.
 */
public class UIImage extends BitmapDrawable {
	
	public UIImage(Resources resources, Bitmap bitmap){
		super(resources, bitmap);
	}
	
	/**
	 * Loads name, or name + ".png" when it has no extension; null when there is no such asset.
	 */
	public static UIImage Create(Context context, String name){
		try (InputStream in=context.getAssets().open(name.contains(".") ? name : name+".png")){
			return new UIImage(context.getResources(), BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			return null;
		}
	}
}
