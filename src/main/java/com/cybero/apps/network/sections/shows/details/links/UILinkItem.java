/*
 * A single tappable link cell. setData shows the link's title, or its type when the title is
 * empty, in upper case, and colors it from a shared ColorTween. onTouchEvent tracks press state,
 * and drawState repaints the background and text to match it. A click opens the link's URL, and
 * setTweenValue advances the tween and recolors.
 */
package com.cybero.apps.network.sections.shows.details.links;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.ITweenable;
import com.cybero.shows.data.Link;
import com.jalsator.intents.URLIntent;
import com.jalsator.routing.Router;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;
import com.google.inject.Inject;

public class UILinkItem extends UIComponent implements ITweenable
{
	// class: members

	// - (protected)
	protected Rect m_bounds;
	protected ColorTween m_colorTween;
	protected Link m_data;
	@Inject protected Router m_router;
	/**
	 * The last MotionEvent action that changed the look; drawState treats only ACTION_DOWN as
	 * pressed.
	 */
	protected int m_touchState;
	protected View m_uiDiv;
	protected UIText m_uiTitleTxt;


	// class: life cycle
	public UILinkItem(final Context p_context)
	{
		super(p_context);
	}


	// class: methods
	public Link getData()
	{
		return m_data;
	}

	public void setData(final Link p_value, final ColorTween p_tween)
	{
		m_data = p_value;
		m_colorTween = p_tween;
		m_uiTitleTxt.setVisibility(View.VISIBLE);
		// When the title is null or empty, type is used instead and must then be non-null.
		m_uiTitleTxt.setText((p_value.title != null && p_value.title.length() > 0 ? p_value.title.toUpperCase() : p_value.type.toUpperCase()));
		setColor();
	}

	public void setDivVisible(final boolean p_value)
	{
		m_uiDiv.setVisibility((p_value ? View.VISIBLE : View.GONE));
	}

	// - implements: ITweenable
	@Override
	public void setTweenValue(final float p_value)
	{
		// Without a tween the value is ignored and the colors stay as they are.
		if (m_colorTween != null) {
			m_colorTween.setValue(p_value);
			setColor();
		}
	}

	// - (protected)
	protected void drawState() {
		int bgrndColor;
		switch(m_touchState) {
			case MotionEvent.ACTION_DOWN: {
				bgrndColor = getResources().getColor(R.color.link_item_bgrnd_pressed);
				if (m_colorTween != null) {
					// The pressed text color is applied only when a tween exists; otherwise the
					// text keeps its color.
					m_uiTitleTxt.setTextColor(getResources().getColor(R.color.link_item_icon_pressed));
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			default: {
				bgrndColor = getResources().getColor(R.color.link_item_bgrnd_default);
				// Restores the tween color that the pressed state overrode.
				setColor();
				break;
			}
		}
		this.setBackgroundColor(bgrndColor);
	}

    @Override
    protected void init()
    {
		super.init();

		// skin
		this.setContentView(R.layout.show_details_link_item);

		// initialize state
		m_touchState = MotionEvent.ACTION_UP;

		// references
		m_uiDiv = this.findViewById(R.id.div);
		m_uiTitleTxt = (UIText) this.findViewById(R.id.titleTxt);

		// listeners
		this.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View p_view)
			{
				URLIntent.createAndStart(getContext(), m_data.url);
			}
		});

		// sync
		drawState();
    }

	protected void setColor()
	{
		if (m_colorTween != null) {
			m_uiDiv.setBackgroundColor(m_colorTween.getColor());
			m_uiTitleTxt.setTextColor(m_colorTween.getColor());
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		// pre-process
		boolean needsDrawn = false;
		final int action = event.getAction();

		// handle
		switch(action) {
			case MotionEvent.ACTION_DOWN: {
				// The bounds are in parent coordinates, while getX/getY are view-local, so the
				// MOVE check adds getLeft/getTop; a view at left 100 touched at x 20 is tested at
				// 120.
				m_bounds = new Rect(getLeft(), getTop(), getRight(), getBottom());
				needsDrawn = true;
				break;
			}
			case MotionEvent.ACTION_CANCEL: {
				needsDrawn = true;
				m_bounds = null;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (m_bounds != null && !m_bounds.contains(getLeft() + (int)event.getX(), getTop() + (int)event.getY())) {
					needsDrawn = true;
					m_bounds = null;
				}
				break;
			}
			// Redraws only if the finger stayed inside; after it left, MOVE already repainted the
			// default state. m_bounds is not cleared here, and the next DOWN overwrites it.
			case MotionEvent.ACTION_UP: {
				if (m_bounds != null) {
					needsDrawn = true;
				}
				break;
			}
		}

		// post-process
		if (needsDrawn) {
			m_touchState = action;
			drawState();
		}
		// Delegating keeps the normal click handling, so the OnClickListener still fires.
		return super.onTouchEvent(event);
	}
}
