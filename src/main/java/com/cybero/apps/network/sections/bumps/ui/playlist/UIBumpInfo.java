/*
 * Shows a bump's title, author, date, counts and rating, and lets the user like, dislike or flag
 * it once. setData fills the views found in init and enables the like and flag controls only if
 * BumpStateManager's stored state for that bump ID says they are still unused. The click handlers
 * set up in init send to the injected services, disable the controls, mark the state and flush it.
 * Because of that flush, a later setData for the same bump keeps the controls disabled.
 */
package com.cybero.apps.network.sections.bumps.ui.playlist;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.bumps.io.BumpState;
import com.cybero.apps.network.sections.bumps.io.BumpStateManager;
import com.cybero.bumps.data.Bump;
import com.cybero.bumps.services.FlagInappropriateBumpService;
import com.cybero.bumps.services.LikeBumpService;
import com.cybero.bumps.services.params.LikeBumpParams;
import com.jalsator.utils.NumberStringUtil;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

public class UIBumpInfo extends UIComponent {

	/* references */

	protected TextView m_uiAuthorTxt;
	protected TextView m_uiCreatedTxt;
	protected TextView m_uiDislikesTxt;
	protected TextView m_uiLikesTxt;
	protected TextView m_uiTitleTxt;
	protected TextView m_uiViewsTxt;

	protected RatingBar m_uiRating;

	protected TextView m_uiFlagTxt;
	protected View m_uiFlagBtn;
	protected View m_uiDisLikeBtn;
	protected View m_uiLikeBtn;

	protected View m_uiDislikeImg;
	protected View m_uiLikeImg;

	/* services */

	@Inject
	protected BumpStateManager 			m_stateMgr;

	@Inject
	protected FlagInappropriateBumpService 	m_flagService;

	@Inject
	protected LikeBumpService 				m_likeService;

	/* properties */	

	protected Bump 						m_data;

	/* accessors */

	public Bump getData() {
		return m_data;
	}

	public void setData(Bump p_value) {

		// The state is looked up by the bump's ID, so p_value must not be null.
		BumpState state = m_stateMgr.get(p_value.ID);
		m_data = p_value;

		m_uiAuthorTxt.setText(p_value.author);
		// Month, day and two-digit year, with no zero padding.
		m_uiCreatedTxt.setText(DateFormat.format("M/d/yy", p_value.created));
		m_uiDislikesTxt.setText(NumberStringUtil.abbreviate(p_value.dislikes));
		m_uiLikesTxt.setText(NumberStringUtil.abbreviate(p_value.likes));
		m_uiTitleTxt.setText(p_value.title.toUpperCase());
		m_uiViewsTxt.setText(NumberStringUtil.abbreviate(p_value.views));

		// A bump already flagged or rated starts with its controls disabled.
		setFlagEnabled(!state.flagged);
		setLikeEnabled(!state.rated);

		// The stored rating is halved for the bar, so a rating of 8 shows as 4 stars.
		m_uiRating.setRating((float)p_value.rating * 0.5f);

	}

	/* methods */

	public UIBumpInfo(Context p_context) {
		this(p_context, null, 0);
	}

	public UIBumpInfo(Context p_context, AttributeSet p_attrs) {
		this(p_context, p_attrs, 0);
	}

	public UIBumpInfo(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);
	}

	/**
	 * Re-reads only the view count from m_data. The playlist item calls this when playback
	 * completes.
	 */
	public void refreshViews() {

		m_uiViewsTxt.setText(NumberStringUtil.abbreviate(m_data.views));

	}

	@Override
	protected void init() {
		super.init();

		setContentView(R.layout.bumps_playlist_item_info);

		m_uiAuthorTxt = (TextView)findViewById(R.id.authorTxt);
		m_uiCreatedTxt = (TextView)findViewById(R.id.createdTxt);

		m_uiDislikeImg = findViewById(R.id.dislikeImg);
		m_uiDislikesTxt = (TextView)findViewById(R.id.dislikesTxt);

		m_uiLikeImg = findViewById(R.id.likeImg);
		m_uiLikesTxt = (TextView)findViewById(R.id.likesTxt);

		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
		m_uiViewsTxt = (TextView)findViewById(R.id.viewsTxt);

		m_uiRating = (RatingBar)findViewById(R.id.rating);

		m_uiDisLikeBtn = findViewById(R.id.downVote);
		m_uiDisLikeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onDislikeClicked();
			}

		});

		m_uiFlagBtn = findViewById(R.id.flagInappropriateBtn);
		m_uiFlagBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View p_view) {
				flag();
			}

		});
		m_uiFlagTxt = (TextView)findViewById(R.id.flagTxt);

		m_uiLikeBtn = findViewById(R.id.upVote);
		m_uiLikeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onLikeClicked();
			}

		});

	}

	/**
	 * The send result is not waited for. The button is disabled and the flagged state is stored
	 * and flushed straight away.
	 */
	protected void flag() {

		m_flagService.send(m_data, null);

		setFlagEnabled(false);

		m_stateMgr.get(m_data.ID).flagged = true;
		m_stateMgr.flush();

	}

	/**
	 * p_like is true for a like and false for a dislike. Both set the same rated flag, so after
	 * either vote all four like and dislike controls stay disabled.
	 */
	protected void like(boolean p_like) {

		// Disabling before sending stops a second tap from sending another vote.
		setLikeEnabled(false);

		LikeBumpParams params = new LikeBumpParams(m_data.ID, p_like);
		m_likeService.send(params, null);

		m_stateMgr.get(m_data.ID).rated = true;
		m_stateMgr.flush();

	}

	protected void setFlagEnabled(boolean p_value) {

		m_uiFlagTxt.setText(p_value ? "Flag as inappropriate" : "Flagged as evil!");
		m_uiFlagBtn.setEnabled(p_value);

	}

	protected void setLikeEnabled(boolean p_value) {

		m_uiDisLikeBtn.setEnabled(p_value);
		m_uiDislikeImg.setEnabled(p_value);
		m_uiLikeBtn.setEnabled(p_value);
		m_uiLikeImg.setEnabled(p_value);

	}

	/**
	 * The count is raised locally before the vote is sent so that the label changes at once. It is
	 * written as a plain number rather than through NumberStringUtil.abbreviate as in setData.
	 */
	protected void onDislikeClicked() {

		m_uiDislikesTxt.setText("" + ++m_data.dislikes);
		like(false);

	}

	/**
	 * Mirrors onDislikeClicked for the likes count.
	 */
	protected void onLikeClicked() {

		m_uiLikesTxt.setText("" + ++m_data.likes);
		like(true);

	}

}
