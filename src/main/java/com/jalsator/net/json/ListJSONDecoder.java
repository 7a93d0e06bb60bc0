/*
 * Decodes a paged-list object: its "items" array goes through the wrapped decoder's array method,
 * and "total" is read as an int.
 */
package com.jalsator.net.json;

import com.jalsator.data.ListResult;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListJSONDecoder<T> extends AbstractJSONDecoder<ListResult<T>>
{

	protected IJSONDecoder m_decoder;
	
	public ListJSONDecoder(IJSONDecoder p_decoder)
	{
		
		m_decoder = p_decoder;
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public ListResult<T> decode(JSONObject p_input) throws RuntimeException
	{
	
		ListResult<T> data = new ListResult<T>();
		
		try
		{
		
			data.items = (ArrayList<T>)m_decoder.decode(
					p_input.getJSONArray("items"));
			// optInt gives 0 when "total" is missing or is not a number.
			data.total = p_input.optInt("total");
		
		}
		catch(Throwable e) { throw new RuntimeException(e.getMessage()); }
		
		return data;
	
	}
	
}
