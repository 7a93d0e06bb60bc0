/*
 * Tile for one video. init finds the divider, image and title. setData loads the image URL and the
 * upper-cased title. setColorTween and setTweenValue color the divider and title from a
 * ColorTween, and setBaseColor tints the layout's background drawable.
 */
package com.cybero.apps.network.sections.shows.details.onlineOriginals;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.ITweenable;
import com.cybero.videos.data.Video;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;

public class UIOnlineOriginalItem extends UIComponent implements ITweenable
{
	// class: members

	// - (protected)
	protected ColorTween m_colorTween;
	protected Video m_data;
	protected View m_uiDiv;
	protected UIImage m_uiImage;
	protected TextView m_uiTitleTxt;

	// class: life cycle
	public UIOnlineOriginalItem(final Context p_context)
	{
		super(p_context);
	}


	// class: methods

	public void setColorTween(final ColorTween p_value) {
		m_colorTween = p_value;
		// setColor dereferences the tween without a null check, so p_value must be non-null.
		setColor();
	}

	public Video getData()
	{
		return m_data;
	}

	public void setData(final Video p_value)
	{
		m_data = p_value;
		m_uiImage.setURL(p_value.imageURL);
		// The video's title must be non-null.
		m_uiTitleTxt.setText(p_value.title.toUpperCase());
	}

	// - implements: ITweenable
	@Override
	public void setTweenValue(final float p_value)
	{
		if (m_colorTween != null) {
			m_colorTween.setValue(p_value);
			setColor();
		}
	}

	public void setBaseColor(final int p_color)
	{
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.show_details_online_orig_item_layout);
		// A SRC color filter replaces every drawn pixel of the background with p_color, alpha
		// included, so the whole background becomes that flat color.
		layout.getBackground().setColorFilter(p_color, PorterDuff.Mode.SRC);
	}

    // - (protected)
    @Override
    protected void init()
    {
		super.init();

		// skin
		this.setContentView(R.layout.show_details_onlineoriginal_item);

		// references
		m_uiDiv = this.findViewById(R.id.div);
		m_uiImage = (UIImage) this.findViewById(R.id.image);
		m_uiTitleTxt = (TextView) this.findViewById(R.id.titleTxt);
    }

    /**
     * Needs a tween to have been set through setColorTween beforehand.
     */
    protected void setColor()
    {
		m_uiDiv.setBackgroundColor(m_colorTween.getColor());
		m_uiTitleTxt.setTextColor(m_colorTween.getColor());
    }
}
