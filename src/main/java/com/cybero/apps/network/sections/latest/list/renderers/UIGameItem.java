/*
 * Renders one game entry with an icon, a banner image, a description, a price and a title, and
 * opens the game's link outside the app when tapped. init inflates the layout, looks up every view
 * and attaches the click listener to the container. It therefore has to run before setData fills
 * those views. A tap sends a tracking event for the game content type and passes the stored game's
 * linkURL to the router's external opener.
 */
package com.cybero.apps.network.sections.latest.list.renderers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.FeaturedItemClickedTrack;
import com.cybero.content.ContentType;
import com.cybero.games.data.Game;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.google.inject.Inject;

public class UIGameItem extends UIComponent {

	/* Variables
	------------------------------------------------------------------------*/

	protected Game m_data;
	protected View m_uiContainer;
	protected TextView m_uiDescriptionTxt;
	protected UIImage m_uiIcon;
	protected UIImage m_uiImage;
	protected TextView m_uiPriceTxt;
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
	public UIGameItem(Context p_context) {
		super(p_context);
	}


	/* Getters/Setters
	------------------------------------------------------------------------*/

	public Game getData() {
		return m_data;
	}

	public void setData(Game p_value) {
		m_data = p_value;

		m_uiIcon.setURL(p_value.iconURL);
		m_uiImage.setURL(p_value.imageURL);

		// Description and title must be non-null, because both are upper-cased before display.
		m_uiDescriptionTxt.setText(p_value.description.toUpperCase());
		// Only the exact string "0.00", compared case-insensitively, is shown as FREE; any other
		// price gets a dollar sign prefixed, so "4.99" shows as "$4.99".
		m_uiPriceTxt.setText(p_value.price.equalsIgnoreCase("0.00") ? "FREE" : "$"+p_value.price);
		m_uiTitleTxt.setText(p_value.title.toUpperCase());
	}


	/* Lifecyle
	------------------------------------------------------------------------*/

	@Override protected void init() {
		super.init();

		// Set content
		setContentView(R.layout.latest_list_game_item);

		// Find references
		m_uiIcon = (UIImage)findViewById(R.id.icon);
		m_uiImage = (UIImage)findViewById(R.id.image);
		m_uiDescriptionTxt = (TextView)findViewById(R.id.descriptionTxt);
		m_uiPriceTxt = (TextView)findViewById(R.id.priceTxt);
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);

		// Attach listeners
		m_uiContainer = findViewById(R.id.container);
			m_uiContainer.setOnClickListener(new View.OnClickListener() {
				// The link is read from m_data at tap time, so a tap follows the game bound by the
				// latest setData and needs setData to have run at least once.
				@Override public void onClick(View p_view) {
					// Track the click
					m_trackingMgr.track(new FeaturedItemClickedTrack(ContentType.GAME.value()));
					
					// Open external
					m_router.openExternal(m_data.linkURL);
				}
			});

	}
	
}
