/*
 * Games screen: a slideshow above an endless games list whose scrolling is tracked with two
 * timers. Every onScroll restarts a 250ms scroll timer. When it fires, it shows the slideshow of
 * the game near the top of the list, except on its first firing, when it snaps the list. When a
 * touch or fling scroll comes to rest, snap picks the top row or the next row, updates the
 * slideshow and starts a snap timer that smooth-scrolls to that row over 450ms. killTimers stops
 * the slideshow timer and both list timers.
 */
package com.cybero.apps.network.sections.games.list;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.cybero.apps.network.R;
import com.cybero.games.data.Game;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.widget.UIComponent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class UIGames extends UIComponent implements AbsListView.OnScrollListener
{
	protected static final int k_LIST_SNAP_TIME		= 450;
	protected static final int k_SLIDESHOW_SET_DELAY	= 250;
	
	protected ArrayList<Object> m_data;
	protected Timer				m_scrollTimer;
    protected int				m_snapIndex;
	protected Timer				m_snapTimer;
    /**
     * Set by touch or fling scrolling, so going idle triggers a snap only after a scroll the user
     * started, not after the snap's own smooth scroll.
     */
    protected Boolean			m_scrolling	= false;
	protected UIGameSlideShow	m_uiGameSlideShow;
	protected UIGamesList		m_uiList;
	/**
	 * The first scroll-timer firing after data appears snaps the list rather than only updating
	 * images.
	 */
	protected boolean 			m_firstShowing = true;
	protected Game				m_selectedGame;
	
	public UIGames(Context p_context)
	{
		super(p_context);
	}
	
	public ArrayList<Object> getData()
	{
		return m_data;
	}
	
	public void setData(ArrayList<Object> p_value)
	{
		m_data = p_value;
		m_uiList.setAdapter(new GameListAdapter(getContext(), p_value));
	}
	
	public void killTimers()
	{
		m_uiGameSlideShow.stop();
		m_scrollTimer.stop();
		m_snapTimer.stop();
	}
	
    @Override
	protected void init()
	{
		super.init();
		
		setContentView(R.layout.games);
		
		m_uiGameSlideShow = (UIGameSlideShow)findViewById(R.id.game_slideshow);
		
		m_uiList = (UIGamesList)findViewById(R.id.games_list);
		m_uiList.setOnScrollListener(this);
		
		// Zero interval: snap computes m_snapIndex first and then starts this timer, whose
		// completion smooth-scrolls to that index.
		m_snapTimer = new Timer(0, 1);
		m_snapTimer.registerListener(new Object() {
			@Subscribe
			public void onSnapTimer(TimerCompletedEvent event) {
				m_uiList.smoothScrollToPositionFromTop(m_snapIndex, 0, k_LIST_SNAP_TIME);
			}
		});
		
		m_scrollTimer = new Timer(k_SLIDESHOW_SET_DELAY, 1);
		m_scrollTimer.registerListener(new Object()
		{
			@Subscribe
			public void onScrollTimerComplete(TimerCompletedEvent event)
			{
				if ( m_firstShowing )
				{
					m_firstShowing = false;
					snap();
				}
				else
				{
					showGameImages();
				}
			}
		});
	}
	
	protected void showGameImages()
	{
		int index = m_uiList.getFirstVisiblePosition();
		View view = m_uiList.getChildAt(0);
		
		// When the top child is the header row, the first game below it is used and the position
		// moves forward by one to match.
		if ( view.getClass() == UIGameListHeader.class )
		{
			view = m_uiList.getChildAt(1);
			index ++;
		}
		
		// If more than half the row has scrolled off the top, the next row counts, e.g. a 200px
		// row at y -120 gives 120 > 100.
		if ( -view.getY() > view.getHeight()/2 )
		{
			index ++;
		}
		
		// Positions wrap by m_data.size(), which includes the header, and Math.max turns a wrapped
		// 0 into 1, e.g. with four entries position 8 picks the first game.
		Object item = m_uiList.getAdapter().getItem(Math.max(1,index % m_data.size()));
		if ( item.getClass() == Game.class )
		{
			Game selectedGame = (Game)item;
			// The slideshow is reloaded only when the chosen Game is a different object, so
			// repeated scroll-timer firings on the same game leave it running.
			if ( selectedGame != m_selectedGame )
			{
				m_selectedGame = selectedGame;
				m_uiGameSlideShow.setData(m_selectedGame.slideshow);
			}
		}		
	}
	
	protected void snap()
	{
		View view = m_uiList.getChildAt(0);
		
		// Uses the same half-row rule as showGameImages, but here exactly half also moves to the
		// next row.
		if ( -view.getY() >= view.getHeight()/2 )
		{
			m_snapIndex = m_uiList.getFirstVisiblePosition() + 1;
		}
		else
		{
			m_snapIndex = m_uiList.getFirstVisiblePosition();
		}
		
		// Any pending scroll-timer run is cancelled, and the slideshow is updated directly
		// instead.
		m_scrollTimer.reset();
		
		showGameImages();
		m_snapTimer.start();
	}
	
	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState)
	{
		switch(scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
		{
			if(m_scrolling) 
			{
				snap();
			}
			// Any idle state clears the flag, so the next snap needs a new touch or fling scroll.
			m_scrolling = false;
		}	
		break;
			
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
		{
			if(!m_scrolling) 
			{
				m_scrolling = true;
			}
		}	
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Scroll callbacks before setData has given the list an adapter are ignored, so the timer
		// never fires against a list with no data.
		if(m_uiList.getAdapter() != null) {
			m_scrollTimer.reset();
			m_scrollTimer.start();
		}
	}
}
