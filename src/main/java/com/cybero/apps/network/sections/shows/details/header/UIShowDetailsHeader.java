/*
 * Top banner of a show details screen. init inflates the layout, keeps references to the child
 * views, stacks the info, content and bottom views on top, and wires the share button. setData
 * then fills in the image, the next-airing text, the rating badge and all colors from a
 * ShowSection, so init must have run before setData. The share click reads m_data, so it relies on
 * setData having been called first. setHeight resizes the view from outside.
 */
package com.cybero.apps.network.sections.shows.details.header;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.shows.data.Show;
import com.cybero.shows.data.ShowSection;
import com.jalsator.intents.ShareIntent;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;

public class UIShowDetailsHeader extends UIComponent {

	// class: members

	// - (protected)
	protected ShowSection m_data;
	protected View m_uiBottomDiv;
	protected View m_uiContentDiv;
	protected UIImage m_uiImage;
	protected LinearLayout m_uiInfo;
	protected TextView m_uiNextShowingTxt;
	protected View m_uiShareBtn;
	protected TextView m_uiShareTxt;
	protected UIImage m_uiTVRating;


	// class: life cycle
	public UIShowDetailsHeader(final Context p_context)
	{
		super(p_context);
	}

	public UIShowDetailsHeader(final Context p_context, final AttributeSet p_attrs)
	{
		super(p_context, p_attrs, 0);
	}

	public UIShowDetailsHeader(final Context p_context, final AttributeSet p_attrs, final int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}


	// class: accessors
	public ShowSection getData()
	{
		return m_data;
	}

	public void setData(final ShowSection p_value)
	{
		// p_value and its info must be non-null, since both are dereferenced at once.
		final Show show = p_value.info;
		m_data = p_value;
		m_uiImage.setURL(show.imageURL);
		// With no upcoming airing, the info strip and content view are set to GONE so they take no
		// layout space at all.
		if (p_value.nextAiring == null) {
			m_uiInfo.setVisibility(View.GONE);
			m_uiContentDiv.setVisibility(View.GONE);
		} else {
			m_uiInfo.setVisibility(View.VISIBLE);
			m_uiContentDiv.setVisibility(View.VISIBLE);
			// The pattern gives the full month name, a two-digit day, a literal "@" and a 12-hour
			// time with an AM/PM marker.
			m_uiNextShowingTxt.setText("NEXT SHOWING: " + DateFormat.format("MMMM dd @ hh:mm a", p_value.nextAiring.startTime).toString());
		}
		if (show.tvRatingImageURL != null) {
			m_uiTVRating.setVisibility(View.VISIBLE);
			m_uiTVRating.setURL(show.tvRatingImageURL);
		}
		else {
			// INVISIBLE keeps the badge's space so the layout does not shift, unlike the GONE used
			// for the info views above.
			m_uiTVRating.setVisibility(View.INVISIBLE);
		}
		// This goes through the override below, so the info strip gets the highlight color too.
		this.setBackgroundColor(show.highlightColor);
		m_uiBottomDiv.setBackgroundColor(show.textDefaultColor);
		m_uiContentDiv.setBackgroundColor(show.textDefaultColor);
		m_uiNextShowingTxt.setTextColor(show.textDefaultColor);
		m_uiShareTxt.setTextColor(show.textDefaultColor);
	}

	public void setHeight(final int p_height) 
	{
		// set overall height
		ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
		// getLayoutParams is null until the view has been added to a parent, so this must only be
		// called after that.
		layoutParams.height = p_height;
		this.setLayoutParams(layoutParams);

		// compute alpha progress
		final float minHeight = getResources().getDimension(R.dimen.show_details_header_min_height);
		final float maxHeight = getResources().getDimension(R.dimen.show_details_header_height);
		final float alphaProg = (float)(p_height - minHeight) / (maxHeight - minHeight);
	}


    // class: methods
    @Override
    protected void init()
    {
		super.init();

		// skin
		this.setContentView(R.layout.show_details_header);

		// references
		m_uiBottomDiv = this.findViewById(R.id.bottomDiv);
		m_uiContentDiv = this.findViewById(R.id.contentDiv);
		m_uiImage = (UIImage) this.findViewById(R.id.image);
		m_uiInfo = (LinearLayout) this.findViewById(R.id.info);
		m_uiNextShowingTxt = (TextView) this.findViewById(R.id.nextShowingTxt);
		m_uiShareTxt = (TextView) this.findViewById(R.id.shareTxt);
		m_uiTVRating = (UIImage) this.findViewById(R.id.tvRating);

		// Each bringToFront moves its view above the rest, so the last call wins: bottomDiv ends
		// topmost, then contentDiv, then info.
		m_uiInfo.bringToFront();
		m_uiContentDiv.bringToFront();
		m_uiBottomDiv.bringToFront();

		// listeners
		m_uiShareBtn = this.findViewById(R.id.shareBtn);
		m_uiShareBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View p_view)
			{
				// The message is built from the current show's title and link, so m_data must be
				// set before the button is tapped.
				ShareIntent.createAndStart(
					UIShowDetailsHeader.this.getContext(),
					"Check out " + m_data.info.title + " on Adult Swim",
					m_data.info.linkURL
				);
			}
		});
    }

	/**
	 * Overridden so the info strip always matches the header background; it needs m_uiInfo, which
	 * init assigns.
	 */
	@Override
	public void setBackgroundColor(final int color) {
		super.setBackgroundColor(color);
		m_uiInfo.setBackgroundColor(color);
	}
}
