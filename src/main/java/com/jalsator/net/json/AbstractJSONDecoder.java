/*
 * Base for decoders that turn JSON text into model objects: text is tokenized, an object goes to
 * the subclass's decode(JSONObject), and an array is decoded element by element through that same
 * method.
 */
package com.jalsator.net.json;

import com.jalsator.net.IStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class AbstractJSONDecoder<M> implements IStringDecoder, IJSONDecoder
{

	@Override
	public Object decode(Object p_input) throws Throwable
	{
		return null;
	}
	
	public Object decode(String p_input) throws Throwable
	{
		
		try
		{
			
			Object value = (new JSONTokener(p_input)).nextValue();
			
			// A top-level value that is neither object nor array, such as a bare number, fails the
			// JSONArray cast and throws.
			return value instanceof JSONObject ?
					this.decode((JSONObject)value) : this.decode((JSONArray)value);
	
		}
		catch(Throwable e) { throw e; }
	
	}

	@Override
	public abstract Object decode(JSONObject p_value) throws Throwable;

	@Override
	public ArrayList<?> decode(JSONArray p_value) throws Throwable
	{
		
		ArrayList<M> data = new ArrayList<M>();
		
		try
		{
			
			for(int i=0; i < p_value.length(); i++)
			{
				
				try /* assume possibility of malformed data */
				{
					// An element that is not an object, or that fails to decode, is dropped, so
					// the list can be shorter than the array.
					data.add((M)this.decode(p_value.getJSONObject(i)));
				}
				catch(Throwable e1) { continue; }
				
			}
			
		}
		catch(Throwable e) { throw e; }
		
		return data;
		
	}

}
