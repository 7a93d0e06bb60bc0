package com.jalsator.text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives every line of the spanned paragraph the same height in pixels. The font's ascent and
 * descent are scaled together, so the text keeps its place within the line.
 */
public class CustomLineHeightSpan implements LineHeightSpan
{
	protected int m_height;
	
	public CustomLineHeightSpan(int p_height)
	{
		m_height = p_height;
	}
	
	@Override
	public void chooseHeight(CharSequence p_text, int p_start, int p_end, int p_spanStartV, int p_lineHeight, Paint.FontMetricsInt p_metrics)
	{
		int fontHeight = p_metrics.descent - p_metrics.ascent;
		
		// A font with no height has nothing to scale.
		if (fontHeight <= 0) return;
		
		float ratio = m_height / (float) fontHeight;
		
		p_metrics.descent = Math.round(p_metrics.descent * ratio);
		p_metrics.ascent = p_metrics.descent - m_height;
	}
}
