/*
 * Copies each entry of a JSON array, in order, into a list of strings.
 */
package com.jalsator.net.json;

import java.util.ArrayList;

import org.json.JSONArray;

public class StringArrayListJSONDecoder
{

	public StringArrayListJSONDecoder() {}
	
	public ArrayList<String> decode(JSONArray p_value)
	{
		
		ArrayList<String> data = new ArrayList<String>();
		
		// Any failure, including a null array, ends the whole call with a RuntimeException that
		// carries only the message.
		try
		{
			
			for(int i=0; i < p_value.length(); i++)
			{
				data.add(p_value.getString(i));
			}
			
		}
		catch(Throwable e) { throw new RuntimeException(e.getMessage()); }
		
		return data;
		
	}

}
