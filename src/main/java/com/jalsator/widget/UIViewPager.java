package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that calls init() once constructed, and that cannot be swiped while disabled
 * (setEnabled(false)); setCurrentItem still works then.
 */
public class UIViewPager extends ViewPager
{
	public UIViewPager(Context p_context)
	{
		this(p_context, null);
	}
	
	public UIViewPager(Context p_context, AttributeSet p_attrs)
	{
		super(p_context, p_attrs);
		
		// The layout editor preview skips init().
		if (!isInEditMode()) init();
	}
	
	/**
	 * Runs at the end of construction, before a subclass's own constructor body.
	 */
	protected void init()
	{
		
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent p_event)
	{
		return isEnabled() && super.onInterceptTouchEvent(p_event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent p_event)
	{
		return isEnabled() && super.onTouchEvent(p_event);
	}
	
	/**
	 * Page change listener whose scroll callbacks do nothing, so an implementation can handle
	 * onPageSelected alone.
	 */
	public interface OnPageChangeListener extends ViewPager.OnPageChangeListener
	{
		@Override
		default void onPageScrolled(int p_position, float p_positionOffset, int p_positionOffsetPixels) {}
		
		@Override
		default void onPageScrollStateChanged(int p_state) {}
	}
}
