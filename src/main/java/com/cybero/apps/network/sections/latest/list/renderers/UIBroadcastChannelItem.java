/*
 * Shows one video as a tappable tile with an image and a title in the latest list. init inflates
 * the layout and looks up the image and title views. setData fills those views, so init has to run
 * first. A tap on the image records a tracking event for the stream content type and routes to
 * "aslive/" followed by the stored video's ID.
 */
package com.cybero.apps.network.sections.latest.list.renderers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.FeaturedItemClickedTrack;
import com.cybero.content.ContentType;
import com.cybero.videos.data.Video;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.google.inject.Inject;

public class UIBroadcastChannelItem extends UIComponent {

	/* Variables
	------------------------------------------------------------------------*/

	protected Video m_data;
	protected UIImage m_uiImage;
	protected TextView m_uiTitleTxt;

	/* Injected Dependencies
	------------------------------------------------------------------------*/

	@Inject protected Router m_router;
	@Inject protected TrackingManager m_trackingMgr;


	/* Initialization
	------------------------------------------------------------------------*/
	
	/**
	 * Constructor
	 */
	public UIBroadcastChannelItem(Context p_context) {
		super(p_context);
	}


	/* Getters/Setters
	------------------------------------------------------------------------*/

	public Video getData() {
		return m_data;
	}

	public void setData(Video p_value) {
		// The stored video is read again when the image is tapped, so the route always uses the
		// video bound most recently.
		m_data = p_value;

		m_uiImage.setURL(p_value.imageURL);
		m_uiTitleTxt.setText(p_value.title);
	}


	/* Lifecyle
	------------------------------------------------------------------------*/

	@Override protected void init() {
		super.init();

		// Set content
		setContentView(R.layout.latest_list_broadcast_channel_item);

		// Find references
		m_uiImage = (UIImage)findViewById(R.id.image);
			m_uiImage.setOnClickListener(new View.OnClickListener() {

				// m_data is read at tap time, so setData must have run before the first tap or
				// there is no video to take the ID from; a video with ID 42 opens "aslive/42".
				@Override public void onClick(View p_view) {
					// Track the click
					m_trackingMgr.track(new FeaturedItemClickedTrack(ContentType.STREAM.value()));

					// Open the stream id
					m_router.open("aslive/"+m_data.ID);
				}

			});
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
	}
	
}
