package com.jalsator.widget.recyclerView;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridLayoutUtil
{
	/**
	 * Makes the view span all columns of a StaggeredGridLayoutManager. Its width and height are
	 * kept; a view without layout params gets match_parent by wrap_content. Returns the view.
	 */
	public static View setFullSpan(View p_view)
	{
		ViewGroup.LayoutParams current = p_view.getLayoutParams();
		StaggeredGridLayoutManager.LayoutParams params = current == null
			? new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			: new StaggeredGridLayoutManager.LayoutParams(current);
		
		params.setFullSpan(true);
		p_view.setLayoutParams(params);
		
		return p_view;
	}
}
