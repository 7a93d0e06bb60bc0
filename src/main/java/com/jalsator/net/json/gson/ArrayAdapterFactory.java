/*
 * Gson factory that serves ArrayList types with an ArrayAdapter for the list's element class,
 * leaves every other type to Gson's own adapters, and logs each type it is asked about.
 */
package com.jalsator.net.json.gson;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

public class ArrayAdapterFactory implements TypeAdapterFactory
{

	@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
	{
		
		try
		{
			
			/* check if array list */
			if(type.getRawType() == ArrayList.class)
			{
				
				/* construct list adapter using generic class */
				Log.i("ArrayAdapterFactory", "array-"+type.getRawType().getName() + "--" +
							((Class)((ParameterizedType)(type.getType())).
							getActualTypeArguments()[0]).getName());
					
				// A raw ArrayList, or an element type that is not a plain class such as a nested
				// generic, fails a cast here, and the catch then falls through to null.
				return new ArrayAdapter(((Class)((ParameterizedType)(type.getType())).
							getActualTypeArguments()[0]), gson);
				
			}
			else Log.i("ArrayAdapterFactory", "object-"+type.getRawType().getName());
			
		}
		catch(Exception e) {}
		
		/* return null, let gson find an adapter */
		return null;
		
	}

}
