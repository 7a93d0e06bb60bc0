/*
 * Finds a Color by key, comparing case-insensitively through StringUtil, and returns the index of
 * the first match in the list, or -1 when none matches.
 */
package com.cybero.chat.config.data.utils;

import com.cybero.chat.config.data.Color;
import com.jalsator.utils.StringUtil;

import java.util.ArrayList;

/**
 * Helper methods for Color data
 * 
 */
public class ColorUtil 
{
	public static int findByKey(String key, ArrayList<Color> list)
	{
		int i, l;
		
		for ( i = 0, l = list.size(); i < l; i++)
		{
			if ( StringUtil.equalsIgnoreCase(list.get(i).key, key) == true )
			{
				return i;
			}
		}
		
		return -1;
	}
}
