package com.jalsator.layout;

import com.jalsator.data.Size;

/**
 * How content of a given size is scaled into an area.
 */
public enum ScaleMode
{
	/**
	 * Scaled as large as fits inside the area, keeping the content's aspect ratio. 1920x1080 in a
	 * 1000x1000 area gives 1000x563.
	 */
	UNIFORM;
	
	/**
	 * The scaled size, rounded to whole pixels, of content p_contentWidth x p_contentHeight in an
	 * area of p_width x p_height. The content size must not be 0.
	 */
	public Size getScaledSize(float p_width, float p_height, int p_contentWidth, int p_contentHeight)
	{
		float scale = Math.min(p_width / p_contentWidth, p_height / p_contentHeight);
		
		Size size = new Size();
		size.set(Math.round(p_contentWidth * scale), Math.round(p_contentHeight * scale));
		
		return size;
	}
}
