/*
 * Flattens a response's items array into a map from lowercased key to UserProfileBackground, the
 * type that ManagedUserResolver.setBackgroundLookup accepts.
 */
package com.cybero.account.services.decoders;

import com.cybero.account.data.UserProfileBackground;
import com.jalsator.json.IJSONObjectDecoder;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Accepts {data: {doc : {items : [, ...]}}}
 *
 * reduces to
 * 	lowercased key -> {key: , value: image}
 */
public class GetUserProfileBackgroundsDecoder implements IJSONObjectDecoder<HashMap<String, UserProfileBackground>>
{

	@Override
	public HashMap<String, UserProfileBackground>  decode(JSONObject jsonObject) throws Throwable
	{
		HashMap<String, UserProfileBackground> lookup = new HashMap<String, UserProfileBackground>();

		JSONObject doc = jsonObject.optJSONObject("data").optJSONObject("doc");
		JSONArray arr = doc.optJSONArray("items");

		for (int i = 0; i < arr.length(); ++i) {
			JSONObject imgData = arr.optJSONObject(i);
			UserProfileBackground img = new UserProfileBackground();
			// Lowercasing matches resolveBackground, which lowercases the poster before lookup.
			// Keys that differ only in case collapse into one entry, and the later item wins.
			img.key = imgData.optString("key").toLowerCase();
			// This image string is what resolve copies into posterValue.
			img.value = imgData.optString("image");
			lookup.put(img.key, img);
		}
		return lookup;
	}

}
