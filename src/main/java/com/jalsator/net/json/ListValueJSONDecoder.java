package com.jalsator.net.json;

import java.util.ArrayList;

import org.json.JSONObject;

/* Deserializes the JSON value at a specified property as an array list of objects */
/* Example: { abc: [ { "name" : "test" } ] } ==> ArrayList<T>[{ name: test }] */
public class ListValueJSONDecoder<T> extends AbstractJSONDecoder<T>
{

	protected IJSONDecoder m_decoder;
	protected String m_property;
	
	public ListValueJSONDecoder(String p_property, IJSONDecoder p_decoder)
	{
		
		m_decoder = p_decoder;
		m_property = p_property;
		
	}
	
	@Override
	public ArrayList<?> decode(JSONObject p_input) throws RuntimeException
	{
	
		// A missing or non-array property throws. As an element of an array decoded by
		// AbstractJSONDecoder, that object is then skipped.
		try { return m_decoder.decode(p_input.getJSONArray(m_property)); }
		catch(Throwable e) { throw new RuntimeException(e.getMessage()); }
	
	}
	
}
