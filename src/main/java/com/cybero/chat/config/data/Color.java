package com.cybero.chat.config.data;

/**
 * A color mapping in the script config data 
 *
 */
public class Color 
{
	/**
	 * Matched case-insensitively against the lookup key by ColorUtil.findByKey.
	 */
	public String key;
	public String value;
	
	public Color() 
	{
		
	}
	
	public Color(String key, String value) 
	{
		this.key = key;
		this.value = value;
	}
}
