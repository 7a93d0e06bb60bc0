/*
 * Renders a show promo as an image with an upper-cased title and subheading, and opens a show page
 * when the image is tapped. init inflates the layout and finds the three views that setData fills,
 * so it has to run first. On a tap the click is tracked for the show content type, and then the
 * stored promo's link decides the route.
 */
package com.cybero.apps.network.sections.latest.list.renderers;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.FeaturedItemClickedTrack;
import com.cybero.content.ContentType;
import com.cybero.shows.data.ShowPromo;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.jalsator.widget.UIText;
import com.google.inject.Inject;

public class UIShowItem extends UIComponent {

	/* Variables
	------------------------------------------------------------------------*/

	protected ShowPromo m_data;
	protected UIImage m_uiImage;
	protected UIText m_uiSubTitle;
	protected UIText m_uiTitle;


	/* Injected Dependencies
	------------------------------------------------------------------------*/

	@Inject protected Router m_router;
	@Inject protected TrackingManager m_trackingMgr;


	/* Initialization
	------------------------------------------------------------------------*/
	
	/**
	 * Constructor
	 */
	public UIShowItem(Context p_context) {
		super(p_context);
	}


	/* Getters/Setters
	------------------------------------------------------------------------*/

	public ShowPromo getData() {
		return m_data;
	}

	public void setData(ShowPromo p_value) {
		m_data = p_value;

		m_uiImage.setURL(p_value.imageURL);
		// Title and subheading must be non-null, since both are upper-cased before display.
		m_uiTitle.setText(p_value.title.toUpperCase());
		m_uiSubTitle.setText(p_value.subheading.toUpperCase());
	}


	/* Lifecyle
	------------------------------------------------------------------------*/

	@Override protected void init() {
		super.init();

		// Set content
		setContentView(R.layout.latest_list_show_item);

		// Find references
		m_uiTitle = (UIText)findViewById(R.id.title);
		m_uiSubTitle = (UIText)findViewById(R.id.subTitle);
		m_uiImage = (UIImage)findViewById(R.id.image);
			m_uiImage.setOnClickListener(new View.OnClickListener() {

				// A link containing the app's scheme prefix is routed with every occurrence of
				// that prefix removed. A null link, or one without the prefix, falls back to
				// "shows/" plus the promo's ID, so ID 7 opens "shows/7". setData must have run
				// before a tap.
				@Override public void onClick(View p_view) {
					//Track the click
					m_trackingMgr.track(new FeaturedItemClickedTrack(ContentType.SHOW.value()));

					//Open
					if (m_data.linkURL != null && (m_data.linkURL.indexOf("cybero://") != -1)) {
						m_router.open(m_data.linkURL.replace("cybero://", ""));
					} else {
						m_router.open("shows/"+m_data.ID);
					}
				}
			});
	}
	
}
