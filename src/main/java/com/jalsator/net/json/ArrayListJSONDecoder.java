/*
 * Wraps another decoder so each result is a list: an object becomes a one-element list, an array
 * goes to the wrapped decoder's array method, and null gives an empty list.
 */
package com.jalsator.net.json;

import com.jalsator.net.IStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ArrayListJSONDecoder<M> implements IStringDecoder, IJSONDecoder
{

	protected IJSONDecoder m_decoder;
	
	public ArrayListJSONDecoder(IJSONDecoder p_decoder)
	{
	
		m_decoder = p_decoder;
		
	}

	@Override
	public Object decode(JSONObject p_value) throws Throwable
	{
		
		ArrayList list = new ArrayList();
		
		// If the wrapped decoder fails, the error is dropped and the list comes back empty.
		try { list.add(m_decoder.decode(p_value)); } catch(Throwable e) {}
		
		/* return new array list containing single object */
		return list;
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object decode(String p_input) throws Throwable
	{
	
		// nextValue returns Object, so this call resolves to decode(Object), which does the type
		// dispatch.
		try { return this.decode((new JSONTokener(p_input)).nextValue()); }
		catch(Throwable e) { throw e; }
	
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<M> decode(Object p_value) throws Throwable
	{
		
		try
		{
			return p_value == null ? new ArrayList<M>() :
				p_value instanceof JSONObject ? (ArrayList<M>)this.decode((JSONObject)p_value) :
					this.decode((JSONArray)p_value);
		}
		catch(Throwable e) { throw e; }
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<M> decode(JSONArray p_value) throws Throwable
	{
		
		// On failure an empty list is returned instead of the error.
		try { return (ArrayList<M>)m_decoder.decode(p_value); }
		catch(Throwable e) { return new ArrayList<M>(); }
		
	}

}
