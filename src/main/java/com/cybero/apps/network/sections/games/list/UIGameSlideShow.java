/*
 * Auto-advancing image carousel. A ViewPager is backed by GameSlideshowAdapter, which shares the
 * m_images list; setData refills that list in place and notifies the adapter. Each page-scroll
 * callback restarts a 3000ms timer, and when the timer completes, the Otto-subscribed handler
 * calls advance. Moving to the next page causes scroll callbacks again, which restarts the timer
 * and keeps the cycle going. stop resets the timer until the next scroll restarts it.
 */
package com.cybero.apps.network.sections.games.list;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIViewPager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class UIGameSlideShow extends UIComponent
{
	protected static final int k_PAUSE_INTERVAL = 3000;
	protected Timer				m_advanceTimer;
	protected ArrayList<String>	m_images;
    protected ViewPager			m_uiViewPager;
    
    public UIGameSlideShow(Context context)
	{
		super(context);
	}

	public UIGameSlideShow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIGameSlideShow(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void setData(ArrayList<String> p_value)
	{
		// The adapter holds this same list object, so it has to be changed in place; assigning a
		// new list would leave the adapter showing the old URLs.
		m_images.clear();
		m_images.addAll(p_value);
		m_uiViewPager.getAdapter().notifyDataSetChanged();
	}
	
	public void advance()
	{
		// The adapter reports Integer.MAX_VALUE pages, so moving one page forward keeps working,
		// and images wrap through the modulo in the adapter.
		m_uiViewPager.setCurrentItem(m_uiViewPager.getCurrentItem() + 1);
	}
	
	public void stop()
	{
		m_advanceTimer.reset();
	}

    @Override
	protected void init()
	{
		super.init();
		
		setContentView(R.layout.game_slideshow);
		
		m_advanceTimer = new Timer(k_PAUSE_INTERVAL, 1);
		// Registering this object lets onAdvanceTimerCompleted receive the timer's completion
		// event.
		m_advanceTimer.registerListener(this);
		
		m_images = new ArrayList<String>();
		m_uiViewPager = (UIViewPager)findViewById(R.id.game_image_pager);
		m_uiViewPager.setAdapter(new GameSlideshowAdapter(getContext(), m_images));
		m_uiViewPager.setEnabled(true);

		m_uiViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Reset then start makes the countdown begin again from the full interval on every
				// scroll callback, so the show advances only after 3000ms without page movement.
				m_advanceTimer.reset();
				m_advanceTimer.start();
			}

			@Override
			public void onPageSelected(int position) {
			}
		});
		
	}
	
	@Subscribe
	public void onAdvanceTimerCompleted(TimerCompletedEvent p_event)
	{
		advance();
	}
}
