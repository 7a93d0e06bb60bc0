/*
 * Reads an XML resource of entry elements under a map root into a map from BaseException to
 * message text. The root's linked attribute chooses a LinkedHashMap, which keeps entry order, over
 * a HashMap. Each entry's key attribute is split on '|' into an integer code and a string that
 * build the BaseException, and the entry's text becomes its value. A missing key attribute returns
 * null, and any exception while parsing is printed and also yields null.
 */
package com.jalsator.exceptions;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.jalsator.exceptions.types.BaseException;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ExceptionMessagesMapResourceParser {

	public static final String TAG = "ExceptionMessagesMapResourceParser";
	public static final String ROOT_TAG = "map";
	public static final String CHILD_TAG = "entry";

	public static final String ROOT_KEY = "linked";
	public static final String CHILD_KEY = "key";

	public static HashMap<BaseException, String> getHashMapResource(Context context, int resId) {

		HashMap<BaseException, String> map = null;
		Resources resources = context.getResources();
		XmlResourceParser parser = resources.getXml( resId );

		try {

			int type = parser.getEventType();
			String currentTag = null;
			String currentKey = null;
			BaseException currentException = null;
			String currentMessage = null;

			while( type != XmlPullParser.END_DOCUMENT ) {

				switch( type ) {
					case XmlPullParser.START_DOCUMENT:
						break;

					case XmlPullParser.START_TAG:
						String currentTagName = currentTag = parser.getName();
						if( currentTagName.equals( ROOT_TAG ) ) {

							map = parser.getAttributeBooleanValue( null, ROOT_KEY, false ) ?
								new LinkedHashMap<BaseException, String>() : new HashMap<BaseException,String>();

						} else if( currentTagName.equals( CHILD_TAG ) ) {

							currentKey = parser.getAttributeValue( null, CHILD_KEY );
							if( currentKey == null ) {

								parser.close();
								return null;
							}

							// A key such as "404|notFound" gives code 404 and "notFound"; a key
							// with no '|' makes keys[1] throw, and the catch then returns null.
							String[] keys = currentKey.split( "\\|" );

							currentException = new BaseException( Integer.parseInt( keys[0] ), keys[1] );
						}
						break;
					case XmlPullParser.TEXT:
						if( currentKey != null ) {

							currentMessage = parser.getText();
						}
						break;
					case XmlPullParser.END_TAG:
						currentTag = parser.getName();
						if( currentTag.equals( CHILD_TAG ) ) {

							// If an entry closes before any map root was read, map is still null
							// here, so put throws and the whole result is null.
							map.put( currentException, currentMessage );
							currentKey = null;
							currentException = null;
							currentMessage = null;
						}
						break;
				}

				type = parser.next();
			}

		} catch( Exception e ) {

			e.printStackTrace();
			map = null;
		} finally {

			parser.close();
		}

		return map;
	}
}
