package com.jalsator.net.json.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Gson adapter that reads either a single object or an array of objects into an ArrayList of
 * m_adapterclass.
 */
public class ArrayAdapter<T> extends TypeAdapter<ArrayList<T>>
{

	protected Class<T> m_adapterclass;
	protected Gson m_gson;
	
	public ArrayAdapter(Class<T> p_class, Gson p_gson)
	{
		
		m_adapterclass = p_class;
		m_gson = p_gson;
		
	}
	
	@Override
	public ArrayList<T> read(JsonReader reader) throws IOException
	{
	
		ArrayList<T> list = new ArrayList<T>();
		

		try
		{
			
			T item;
			
			/* a single object is wrapped in a list; any other token is skipped */
			if(reader.peek() != JsonToken.BEGIN_OBJECT && reader.peek() != JsonToken.BEGIN_ARRAY)
				reader.skipValue();
			else if(reader.peek() == JsonToken.BEGIN_OBJECT)
			{
				
				item = m_gson.fromJson(reader, m_adapterclass);
				list.add(item);
				
			}
			else if(reader.peek() == JsonToken.BEGIN_ARRAY)
			{
				
				reader.beginArray();
				
				while (reader.hasNext())
				{
					
					item = m_gson.fromJson(reader, m_adapterclass);
					list.add(item);
					
				}
				
				reader.endArray();
				
			}
			
		}
		catch(Exception e) { throw new IOException(e); }
		
		// A read error is passed on to the caller. Any other token, such as null or a string,
		// gives an empty list.
		return list;
	
	}

	@Override
	public void write(JsonWriter out, ArrayList<T> value) throws IOException
	{
		
		
		
	}

}
