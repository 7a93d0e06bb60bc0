/*
 * Renders one upcoming airing as a row of rating, show title, episode title and start time, with
 * the texts upper-cased. setData fills the text views that init looks up.
 */
package com.cybero.apps.network.sections.schedule.block;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.schedule.data.Airing;
import com.jalsator.widget.UIComponent;

public class UIScheduleBlockFutureItem extends UIComponent {

	// Properties
	protected Airing m_data;

	protected TextView m_uiRatingTxt;
	protected TextView m_uiShowTxt;
	protected TextView m_uiTimeTxt;
	protected TextView m_uiTitleTxt;

	// Constructor
	public UIScheduleBlockFutureItem(Context p_context) {
		super(p_context);
	}

	// Public
	public Airing getData() {
		return m_data;
	}

	public void setData(Airing p_value) {
		// Passing the same Airing instance again does nothing, so edits made in place to that
		// object are not redrawn; m_data is set last, after every text is written.
		if (p_value == m_data) return;

		// tvRating, showTitle and episodeTitle must be non-null, because each one is upper-cased.
		m_uiRatingTxt.setText(p_value.tvRating.toUpperCase());
		m_uiShowTxt.setText(p_value.showTitle.toUpperCase());
		// "h:mm" gives a 12-hour time with no AM/PM marker.
		m_uiTimeTxt.setText(DateFormat.format("h:mm", p_value.startTime));
		m_uiTitleTxt.setText(p_value.episodeTitle.toUpperCase());

		m_data = p_value;
	}

	// Protected
	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.schedule_block_future_item);

		m_uiRatingTxt = (TextView) findViewById(R.id.ratingTxt);
		m_uiShowTxt = (TextView) findViewById(R.id.showTxt);
		m_uiTimeTxt = (TextView) findViewById(R.id.timeTxt);
		m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
	}

}
