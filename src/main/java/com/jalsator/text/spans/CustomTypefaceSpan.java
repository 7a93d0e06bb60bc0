package com.jalsator.text.spans;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the spanned text in the given typeface. Bold or italic asked for by the
 * paint's current style that the typeface lacks is faked.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan
{
	protected Typeface m_typeface;
	
	public CustomTypefaceSpan(Typeface p_typeface)
	{
		m_typeface = p_typeface;
	}
	
	@Override
	public void updateDrawState(TextPaint p_paint)
	{
		apply(p_paint);
	}
	
	@Override
	public void updateMeasureState(TextPaint p_paint)
	{
		apply(p_paint);
	}
	
	protected void apply(Paint p_paint)
	{
		Typeface old = p_paint.getTypeface();
		int oldStyle = old != null ? old.getStyle() : Typeface.NORMAL;
		int missing = oldStyle & ~m_typeface.getStyle();
		
		if ((missing & Typeface.BOLD) != 0) p_paint.setFakeBoldText(true);
		if ((missing & Typeface.ITALIC) != 0) p_paint.setTextSkewX(-0.25f);
		
		p_paint.setTypeface(m_typeface);
	}
}
