/*
 * Formats whole numbers as short text: abbreviations with a k or m suffix, thousands separators,
 * and left padding.
 */
package com.jalsator.utils;

public class NumberStringUtil
{
	
	public static String abbreviate(long p_value)
	{
		
		String value = "";
		
		if(p_value > 999999)
		{
			
			float amount = (float)p_value / 1000000;
			// A fractional result keeps one decimal after a plus sign and a whole one does not:
			// 2500000 gives "+2.5m", 2000000 gives "2m", and 1500 gives "+1.5k".
			value = ""+(Math.round(amount) != amount ? String.format("+%.1f", amount) : Math.round(amount))+"m";
			
		}
		else if(p_value > 999)
		{
			
			float amount = (float)p_value / 1000;
			value = ""+(Math.round(amount) != amount ? String.format("+%.1f", amount) : Math.round(amount))+"k";
			
		}
		else
		{
			
			value = ""+p_value;
			
		}
		
		return value;
		
	}
	
	public static String addThousandsDelimiters(long p_value, String p_thousandsDelimiter)
	{
	
		String val = "0";
		
		// Zero and negative values return "0".
		if(p_value > 0)
		{
			
			val = (""+p_value).replaceAll("\\B(?=(\\d{3})+(?!\\d))", p_thousandsDelimiter);
			
		}
		
		return val;
		
	}
	
	public static String prefixWithString(int p_num, int p_digits, String p_prefix)
	{
		
		String s = ""+p_num;
		int len = p_digits - s.length();
		
		if(len > 0)
		{
			// The prefix is added once per missing digit, so (7, 3, "0") gives "007".
			for(int i=0; i < len; i++) s = p_prefix + s;
		}
		
		return s;
		
	}

}
