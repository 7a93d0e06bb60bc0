/*
 * Displays one playlist as a tile with a video image, a poster and an upper-cased title, and opens
 * the playlist inside the app on tap. init inflates the layout and finds the views that setData
 * later fills, so init must come first. The click listener sits on the container view, not on the
 * image. A tap logs a tracking event for the playlist content type and routes to "playlists/" plus
 * the stored playlist's ID.
 */
package com.cybero.apps.network.sections.latest.list.renderers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.FeaturedItemClickedTrack;
import com.cybero.content.ContentType;
import com.cybero.playlists.data.Playlist;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.google.inject.Inject;

public class UIPlaylistItem extends UIComponent {

	/* Variables
	------------------------------------------------------------------------*/

	protected Playlist m_data;
	protected UIImage m_uiImage;
	protected View m_uiContainer;
	protected TextView m_uiTitleTxt;
	protected UIImage m_uiPoster;

	/* Injected Dependencies
	------------------------------------------------------------------------*/

	@Inject protected Router m_router;
	@Inject protected TrackingManager m_trackingMgr;


	/* Initialization
	------------------------------------------------------------------------*/
	
	/**
	 * Constructor
	 */
	public UIPlaylistItem(Context p_context) {
		super(p_context);
	}


	/* Getters/Setters
	------------------------------------------------------------------------*/

	public Playlist getData() {
		return m_data;
	}

	public void setData(Playlist p_value) {
		m_data = p_value;

		// The two images come from different fields: the main image takes videoImageURL, while the
		// poster takes imageURL.
		m_uiImage.setURL(p_value.videoImageURL);
		m_uiPoster.setURL(p_value.imageURL);
		m_uiTitleTxt.setText(p_value.title.toUpperCase());
	}


	/* Lifecyle
	------------------------------------------------------------------------*/

	@Override protected void init() {
		super.init();

		// Set content
		setContentView(R.layout.latest_list_playlist_item);

		// Find references
		m_uiImage = (UIImage)findViewById(R.id.image);
		m_uiPoster = (UIImage)findViewById(R.id.poster);
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);

		// Attach listeners
		m_uiContainer = findViewById(R.id.container);
			m_uiContainer.setOnClickListener(new View.OnClickListener() {
				// The ID comes from whichever playlist setData stored last, so setData must
				// precede any tap; a playlist with ID 42 opens "playlists/42".
				@Override public void onClick(View p_view) {
					// Track the click
					m_trackingMgr.track(new FeaturedItemClickedTrack(ContentType.PLAYLIST.value()));

					// Open the playlist
					m_router.open("playlists/"+m_data.ID);
				}
			});
	}
	
}
