/*
 * Shows a promo as a single tappable image and decides on tap whether its link opens inside the
 * app or outside it. setData stores the promo and loads its image into the view that init finds,
 * so init must run first. Every tap is tracked for the promo content type before the stored
 * promo's linkURL chooses the route.
 */
package com.cybero.apps.network.sections.latest.list.renderers;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.FeaturedItemClickedTrack;
import com.cybero.content.ContentType;
import com.cybero.promo.constants.PromoType;
import com.cybero.promo.data.Promo;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.google.inject.Inject;

public class UIPromoItem extends UIComponent {

	/* Variables
	------------------------------------------------------------------------*/

	protected Promo m_data;
	protected UIImage m_uiImage;
	
	/* Injected Dependencies
	------------------------------------------------------------------------*/

	@Inject protected Router m_router;
	@Inject protected TrackingManager m_trackingMgr;


	/* Initialization
	------------------------------------------------------------------------*/
	
	/**
	 * Constructor
	 */
	public UIPromoItem(Context p_context) {
		super(p_context);
	}


	/* Getters/Setters
	------------------------------------------------------------------------*/

	public Promo getData() {
		return m_data;
	}

	public void setData(Promo p_value) {
		m_data = p_value;
		m_uiImage.setURL(p_value.imageURL);
	}


	/* Lifecyle
	------------------------------------------------------------------------*/

	@Override protected void init() {
		super.init();

		// Set content
		setContentView(R.layout.latest_list_promo_item);

		//Create Listeners
		m_uiImage = (UIImage)findViewById(R.id.image);
			m_uiImage.setOnClickListener(new OnClickListener() {

				// The click is tracked even when the link is null or empty; in that case nothing
				// is opened.
				@Override public void onClick(View p_view) {
					// Track the click
					m_trackingMgr.track(new FeaturedItemClickedTrack(ContentType.PROMO.value()));

					// Open our stuff
					if (m_data.linkURL != null && m_data.linkURL.length() > 0) {
						// A link goes to the internal router if the promo is typed INTERNAL or if
						// the app's scheme prefix appears anywhere in it. replace strips every
						// occurrence of that prefix, so a prefixed "shows/12" opens as "shows/12".
						// An INTERNAL link without the prefix is passed on unchanged.
						if (m_data.type == PromoType.INTERNAL || m_data.linkURL.indexOf("cybero://") > -1) {
							m_router.open(m_data.linkURL.replace("cybero://", ""));
						} else {
							m_router.openExternal(m_data.linkURL);
						}
					}
				}
			});
			
	}
	
}
