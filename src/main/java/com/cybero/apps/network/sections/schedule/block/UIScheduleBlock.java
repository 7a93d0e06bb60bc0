/*
 * Shows one day's airings in a list whose header is a blank spacer of adjustable height and whose
 * footer is the shared content footer. init builds the views, setData swaps in a fresh adapter on
 * each call, and setHeaderHeight resizes the spacer.
 */
package com.cybero.apps.network.sections.schedule.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.schedule.data.Airing;
import com.cybero.shows.data.Show;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIScheduleBlock extends UIComponent {

	// Properties
	protected FrameLayout m_uiHeader;
	protected View m_uiHeaderSpacer;
	protected ListView m_uiList;

	// Constructor
	public UIScheduleBlock(Context p_context) {
		super(p_context);
	}

	public UIScheduleBlock(Context p_context, AttributeSet p_attrs) {
		super(p_context, p_attrs, 0);
	}

	public UIScheduleBlock(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);
	}

	// Public
	public void setData(ArrayList<Airing> p_airings, Show p_show) {
		m_uiList.setAdapter(new ScheduleBlockAdapter(getContext(), p_airings, p_show));
	}

	public void setHeaderHeight(int p_value) {
		// The spacer's height sets how far the first row sits below the top of the list, and its
		// width is copied from the header as it is at call time.
		m_uiHeaderSpacer.setLayoutParams(new FrameLayout.LayoutParams(m_uiHeader.getWidth(), p_value));
	}

	// Protected
	@Override
	protected void init() {
		super.init();
		Context ctx = getContext();

		setContentView(R.layout.schedule_block);

		m_uiHeaderSpacer = new View(ctx);
		m_uiHeader = new FrameLayout(ctx);
		m_uiHeader.addView(m_uiHeaderSpacer);

		m_uiList = (ListView) findViewById(R.id.list);
		// Footer and header are added here, before setData attaches any adapter, which older
		// ListView versions require.
		m_uiList.addFooterView(new UIContentFooter(getContext()));
		m_uiList.addHeaderView(m_uiHeader);
	}

}
