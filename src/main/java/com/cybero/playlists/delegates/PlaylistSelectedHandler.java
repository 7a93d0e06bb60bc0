/*
 * Listener that receives a selected video along with its section and video indexes.
 */
package com.cybero.playlists.delegates;

import com.cybero.videos.data.Video;

public interface PlaylistSelectedHandler {
	
	void onPlaylistSelected(Video p_video, int p_sectionIndex, int p_videoIndex);

}
