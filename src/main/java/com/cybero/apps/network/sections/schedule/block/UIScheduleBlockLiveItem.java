/*
 * Renders the airing that is on now as a larger row, with the show's image on its highlight colour
 * plus show title, episode title and start time. The adapter calls setData for the first row and
 * passes the live show with the airing.
 */
package com.cybero.apps.network.sections.schedule.block;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.schedule.data.Airing;
import com.cybero.shows.data.Show;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;

public class UIScheduleBlockLiveItem extends UIComponent {

	// Properties
	protected Airing m_data;

	protected UIImage m_uiImage;
	protected View m_uiImageContainer;
	
	protected View m_uiContainer;

	protected TextView m_uiShowTitleTxt;
	protected TextView m_uiTimeTxt;
	protected TextView m_uiTitleTxt;

	// Constructor
	public UIScheduleBlockLiveItem(Context p_context) {
		super(p_context);
	}

	// Public
	public Airing getData() {
		return m_data;
	}

	public void setData(Airing p_airing, Show p_show) {
		// Every call rebinds, even for the same airing, so a changed show is always applied.
		m_data = p_airing;

		if (p_show != null) {
			m_uiImage.setURL(p_show.imageURL);
			m_uiImageContainer.setBackgroundColor(p_show.highlightColor);
		} else {
			m_uiImage.setImageResource(R.drawable.schedule_block_live_item_default);
			m_uiImageContainer.setBackgroundColor(Color.TRANSPARENT);
		}

		m_uiShowTitleTxt.setText(p_airing.showTitle.toUpperCase());
		// The "a" marker adds AM/PM, which the future rows leave out.
		m_uiTimeTxt.setText(DateFormat.format("h:mm a", p_airing.startTime));
		m_uiTitleTxt.setText(p_airing.episodeTitle.toUpperCase());

	}

	// Protected
	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.schedule_block_live_item);

		m_uiImage = (UIImage) findViewById(R.id.image);
		m_uiImageContainer = findViewById(R.id.imageContainer);
		
		m_uiShowTitleTxt = (TextView) findViewById(R.id.showTxt);
		m_uiTimeTxt = (TextView) findViewById(R.id.timeTxt);
		m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
	}

}
