package com.jalsator.text;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces loaded from the app's assets, each loaded once and then shared.
 */
public class FontRegistry
{
	protected static final HashMap<String, Typeface> k_typefaces = new HashMap<String, Typeface>();
	
	/**
	 * p_path is the font's path inside assets, e.g. "fonts/Font-Bold.ttf".
	 */
	public static Typeface get(Context p_context, String p_path)
	{
		synchronized (k_typefaces)
		{
			Typeface typeface = k_typefaces.get(p_path);
			
			if (typeface == null)
			{
				typeface = Typeface.createFromAsset(p_context.getApplicationContext().getAssets(), p_path);
				k_typefaces.put(p_path, typeface);
			}
			
			return typeface;
		}
	}
}
