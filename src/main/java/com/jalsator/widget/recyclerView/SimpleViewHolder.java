package com.jalsator.widget.recyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that is only its item view; adapters cast itemView to their row class when binding.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder
{
	public SimpleViewHolder(View p_view)
	{
		super(p_view);
	}
}
