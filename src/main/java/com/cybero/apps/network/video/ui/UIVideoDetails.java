/*
 * Displays a video's metadata: collection, season and episode label, duration, rating, title,
 * description, view count, and a More button labelled with the collection. setData keeps the video
 * so getData returns the last one shown. Optional parts, such as the episode label, duration and
 * rating, are hidden with their dividers when the data lacks them. init must inflate the layout
 * before setData is called.
 */
package com.cybero.apps.network.video.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.constants.VideoContentType;
import com.cybero.videos.data.Video;
import com.jalsator.utils.NumberStringUtil;
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIComponent;

public class UIVideoDetails extends UIComponent
{
	protected TextView m_uiCollectionTxt;
	protected TextView m_uiDescriptionTxt;
	protected View m_uiDurationDiv;
	protected TextView m_uiDurationTxt;
	protected TextView m_uiEpisodeInfoTxt;
	protected View m_uiMoreBtn;
	protected View m_uiRatingDiv;
	protected TextView m_uiRatingTxt;
	protected TextView m_uiTitleTxt;
	protected TextView m_uiViewsTxt;

	protected Video m_data;

	public UIVideoDetails(Context p_context)
	{
		super(p_context, null, 0);
	}

	public UIVideoDetails(Context p_context, AttributeSet p_attrs)
	{
		super(p_context, p_attrs, 0);
	}

	public UIVideoDetails(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	public Video getData()
	{
		return m_data;
	}

	public void setData(Video p_value)
	{
		// Both collectionTitle and title are upper-cased, so neither may be null.
		String collection = p_value.collectionTitle.toUpperCase();

		m_data = p_value;
		m_uiCollectionTxt.setText(collection);

		// Only EPI or TVE videos with a non-zero season get a label, e.g. season 2 episode 5 shows
		// "S2 E5"; the episode number itself is not checked.
		if ((p_value.contentType == VideoContentType.EPI || p_value.contentType == VideoContentType.TVE) && p_value.seasonNumber != 0)
		{
			m_uiEpisodeInfoTxt.setVisibility(View.VISIBLE);
			m_uiEpisodeInfoTxt.setText("S" + p_value.seasonNumber + " E" + p_value.episodeNumber);
		}
		else
		{
			m_uiEpisodeInfoTxt.setVisibility(View.GONE);
		}

		// Duration is in seconds, e.g. 3725 shows "1:02:05"; zero hides the text and its divider.
		if (p_value.duration != 0)
		{
			m_uiDurationDiv.setVisibility(View.VISIBLE);
			m_uiDurationTxt.setVisibility(View.VISIBLE);
			m_uiDurationTxt.setText(DateUtils.formatElapsedTime(p_value.duration));
		}
		else
		{
			m_uiDurationDiv.setVisibility(View.GONE);
			m_uiDurationTxt.setVisibility(View.GONE);
		}

		// A null or empty rating hides both the rating and its divider.
		if (p_value.tvRating != null && p_value.tvRating.length() > 0)
		{
			m_uiRatingDiv.setVisibility(View.VISIBLE);
			m_uiRatingTxt.setVisibility(View.VISIBLE);
			m_uiRatingTxt.setText(p_value.tvRating.toUpperCase());
		}
		else
		{
			m_uiRatingDiv.setVisibility(View.GONE);
			m_uiRatingTxt.setVisibility(View.GONE);
		}

		m_uiTitleTxt.setText(p_value.title.toUpperCase());
		m_uiDescriptionTxt.setText(p_value.description);
		m_uiViewsTxt.setText(NumberStringUtil.addThousandsDelimiters(p_value.views, ",") + " Views");
		((UIButton)m_uiMoreBtn).setText(getContext().getResources().getString(R.string.moreBtn) + " " + collection);
	}

	public void setMoreOnClickListener(View.OnClickListener p_value)
	{
		m_uiMoreBtn.setOnClickListener(p_value);
	}

	@Override
	protected void init()
	{
		super.init();
		setContentView(R.layout.video_viewer_details);
		m_uiCollectionTxt = (TextView)findViewById(R.id.collectionTxt);
		m_uiDescriptionTxt = (TextView)findViewById(R.id.descriptionTxt);
		m_uiDurationDiv = findViewById(R.id.durationDiv);
		m_uiDurationTxt = (TextView)findViewById(R.id.durationTxt);
		m_uiEpisodeInfoTxt = (TextView)findViewById(R.id.episodeInfoTxt);
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
		m_uiMoreBtn = findViewById(R.id.moreBtn);
		m_uiRatingDiv = findViewById(R.id.ratingDiv);
		m_uiRatingTxt = (TextView) findViewById(R.id.ratingTxt);
		m_uiViewsTxt = (TextView)findViewById(R.id.viewsTxt);
	}
}
