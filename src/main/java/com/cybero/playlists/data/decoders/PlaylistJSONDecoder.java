/*
 * Decodes a playlist JSON object into a Playlist. It first applies the inherited video-collection
 * decoding, then adds videoImageURL.
 */
package com.cybero.playlists.data.decoders;

import com.cybero.playlists.data.Playlist;
import com.cybero.videos.data.VideoCollection;
import com.cybero.videos.data.decoders.VideoCollectionJSONDecoder;

import org.json.JSONObject;

public class PlaylistJSONDecoder extends VideoCollectionJSONDecoder {

	@Override
	public VideoCollection decode(JSONObject p_input) throws RuntimeException {
		try {
			Playlist data = new Playlist();

			this.decode(data, p_input);

			// A missing key yields an empty string, not null.
			data.videoImageURL = p_input.optString("videoImageURL");
			
			return data;
		} catch (Throwable error) {
			throw new RuntimeException(error.getMessage());
		}
	}
}
