package com.jalsator.widget.recyclerView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed space between neighbouring items: before every item but the first, on the left
 * in a horizontal LinearLayoutManager and on the top otherwise.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration
{
	protected int m_spacing;
	
	public SimpleItemDecoration(int p_spacing)
	{
		m_spacing = p_spacing;
	}
	
	@Override
	public void getItemOffsets(Rect p_outRect, View p_view, RecyclerView p_parent, RecyclerView.State p_state)
	{
		p_outRect.setEmpty();
		
		if (p_parent.getChildAdapterPosition(p_view) <= 0) return;
		
		RecyclerView.LayoutManager layoutManager = p_parent.getLayoutManager();
		boolean horizontal = layoutManager instanceof LinearLayoutManager
			&& ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
		
		if (horizontal) p_outRect.left = m_spacing;
		else p_outRect.top = m_spacing;
	}
}
