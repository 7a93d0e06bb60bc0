package com.jalsator.widget;

import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.jalsator.data.Size;

/**
 * Rewrites a view's measure specs so that its content area (size less padding) keeps an aspect
 * ratio of width / height.
 */
public class AspectRatioMeasure
{
	/**
	 * p_spec holds the width and height measure specs and receives the new ones. With a ratio of
	 * 0 or less nothing changes. The height follows the width when the width is exact, or is
	 * bounded and not wrap_content while the height is not exact; otherwise the width follows an
	 * exact or bounded, non wrap_content height. The side that follows becomes exact, clamped to
	 * its bound if it had one, and a bounded leading side becomes exact at its bound. When both
	 * sides are exact, or neither can lead, the specs are kept. For example, ratio 1.77 with an
	 * exact width of 1080 and no padding gives an exact height of 610.
	 */
	public static void updateMeasureSpec(Size p_spec, float p_aspectRatio, ViewGroup.LayoutParams p_params, int p_hPadding, int p_vPadding)
	{
		if (p_aspectRatio <= 0) return;
		
		int widthMode = MeasureSpec.getMode(p_spec.width);
		int widthSize = MeasureSpec.getSize(p_spec.width);
		int heightMode = MeasureSpec.getMode(p_spec.height);
		int heightSize = MeasureSpec.getSize(p_spec.height);
		
		boolean widthWraps = p_params != null && p_params.width == ViewGroup.LayoutParams.WRAP_CONTENT;
		boolean heightWraps = p_params != null && p_params.height == ViewGroup.LayoutParams.WRAP_CONTENT;
		
		boolean widthLeads = widthMode == MeasureSpec.EXACTLY || (widthMode == MeasureSpec.AT_MOST && !widthWraps);
		boolean heightLeads = heightMode == MeasureSpec.EXACTLY || (heightMode == MeasureSpec.AT_MOST && !heightWraps);
		
		if (heightMode != MeasureSpec.EXACTLY && widthLeads)
		{
			int height = Math.round((widthSize - p_hPadding) / p_aspectRatio) + p_vPadding;
			
			if (heightMode == MeasureSpec.AT_MOST) height = Math.min(height, heightSize);
			
			p_spec.width = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
			p_spec.height = MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY);
		}
		else if (widthMode != MeasureSpec.EXACTLY && heightLeads)
		{
			int width = Math.round((heightSize - p_vPadding) * p_aspectRatio) + p_hPadding;
			
			if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
			
			p_spec.width = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
			p_spec.height = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
		}
	}
}
