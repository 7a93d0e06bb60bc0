/*
 * Listener that is notified with a selected video collection.
 */
package com.cybero.playlists.delegates;

import com.cybero.videos.data.VideoCollection;

public interface PlaylistCollectionSelectedHandler {
	
	void onPlaylistCollectionSelected(VideoCollection p_collection);

}
