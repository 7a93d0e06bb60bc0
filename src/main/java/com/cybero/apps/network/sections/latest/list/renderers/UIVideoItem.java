/*
 * Shows one video tile with an image, a collection title, a title, a new badge and an auth icon,
 * and routes to playback when tapped. setData binds a video and decides the new badge from its
 * published date and the model's daysUntilOld setting. Both setAuthenticated and setData recompute
 * the auth icon from the current auth flag and the video's requiresAuth field. init finds every
 * view these setters touch, so it must run before either of them.
 */
package com.cybero.apps.network.sections.latest.list.renderers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.FeaturedItemClickedTrack;
import com.cybero.content.ContentType;
import com.cybero.videos.data.Video;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.utils.DateUtil;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.google.inject.Inject;
import com.valdano.tve.IAuthenticatable;
import com.valdano.video.analytics.Referrer;

public class UIVideoItem extends UIComponent implements IAuthenticatable {

	/* Variables
	------------------------------------------------------------------------*/

	protected boolean m_authenticated;
	protected Video m_data;
	protected View m_uiAuthIcon;
	protected TextView m_uiCollectionTitleTxt;
	protected View m_uiContainer;
	protected UIImage m_uiImage;
	protected View m_uiNewTxt;
	protected TextView m_uiTitleTxt;


	/* Injected Dependencies
	------------------------------------------------------------------------*/
	
	@Inject protected Model m_model;
	@Inject protected Router m_router;
	@Inject protected TrackingManager m_trackingMgr;


	/* Initialization
	------------------------------------------------------------------------*/
	
	/**
	 * Constructor
	 */
	public UIVideoItem(Context p_context)  {
		super(p_context);
	}


	/* Setters/Getters
	------------------------------------------------------------------------*/

	@Override public void setAuthenticated(boolean p_value) {
		// Check for change
		if (p_value != m_authenticated) {
			// Update value
			m_authenticated = p_value;

			// Update content
			m_uiAuthIcon.setVisibility((!p_value && (m_data == null || m_data.requiresAuth)) ? View.VISIBLE : View.GONE);
		}
	}

	public Video getData() {
		return m_data;
	}

	/**
	 * A video is skipped when it is the same instance already bound, since the objects are
	 * compared by reference; a field changed on that same object is not redrawn.
	 */
	public void setData(Video p_value) {
		// Check for change
		if (p_value != m_data) {
			// The badge shows when publishedDate is set and DateUtil reports it younger than
			// daysUntilOld days, for example a video published 2 days ago with a limit of 7. A
			// null date never shows the badge.
			boolean isNew = (p_value.publishedDate != null && DateUtil.isLessThanNumOfDaysOld(p_value.publishedDate, m_model.config.latest.daysUntilOld));
			m_data = p_value;

			// The icon appears only when not authenticated and the video requires auth; while
			// authenticated it stays hidden. Since m_authenticated starts false, a first
			// setAuthenticated(false) changes nothing and leaves this setting in place.
			m_uiAuthIcon.setVisibility((!m_authenticated && (m_data == null || m_data.requiresAuth)) ? View.VISIBLE : View.GONE);
			m_uiCollectionTitleTxt.setText(p_value.collectionTitle.toUpperCase());
			m_uiImage.setURL(p_value.imageURL);
			m_uiTitleTxt.setText(p_value.title.toUpperCase());
			m_uiNewTxt.setVisibility(isNew ? View.VISIBLE : View.GONE);
		}
	}


	/* Lifecyle
	------------------------------------------------------------------------*/

	@Override protected void init() {
		super.init();

		// Set content
		setContentView(R.layout.latest_list_video_item);

		// Find references
		m_uiAuthIcon = findViewById(R.id.authIcon);
		m_uiCollectionTitleTxt = (TextView)findViewById(R.id.collectionTitleTxt);
		m_uiImage = (UIImage)findViewById(R.id.image);
		m_uiNewTxt = findViewById(R.id.newTxt);
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);

		// Attach listeners
		m_uiContainer = findViewById(R.id.container);
			m_uiContainer.setOnClickListener(new View.OnClickListener() {
				
				// The route uses the playbackID of the video stored at tap time, not its ID, and
				// carries a Referrer under the "referrer" key in the bundle; a playbackID of 55
				// opens "video/55".
				@Override public void onClick(View p_view) {
					// Constants
					Bundle params = new Bundle();
					
					// Create referrer object and add to params
					params.putParcelable("referrer", new Referrer("the latest", "home", "thelatest"));

					// Track the click
					m_trackingMgr.track(new FeaturedItemClickedTrack(ContentType.VIDEO.value()));

					// Open the video
					m_router.open("video/"+m_data.playbackID, params);
				}

			});
	}
	
}
