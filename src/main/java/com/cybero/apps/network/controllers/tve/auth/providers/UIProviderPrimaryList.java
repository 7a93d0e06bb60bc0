/*
 * Shows the primary providers in a grid and reports taps and the view-all button to callbacks.
 * Grid positions map straight into m_data because the adapter is built from that same list. Taps
 * go through a holder consumer created in init, so the target can be set or swapped later without
 * rebinding the grid.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

public class UIProviderPrimaryList extends UIComponent
{
	//----------------------------------------
	// Properties
	//----------------------------------------

	protected ArrayList<Provider> m_data;
	protected NestedConsumer<Provider> m_providerConsumer;
	protected GridView m_uiList;
	protected View m_uiViewAllBtn;

	//----------------------------------------
	// Getters & Setters
	//----------------------------------------

	public void setData(ArrayList<Provider> data)
	{
		// A new adapter is made only when a different list object arrives; passing the same list
		// again does not refresh the grid.
		if (data != m_data) {
			m_data = data;
			m_uiList.setAdapter(new ProviderPrimaryAdapter(getContext(), data));
		}
	}

	public void setProviderConsumer(Consumer<Provider> providerConsumer)
	{
		m_providerConsumer.consumer = providerConsumer;
	}

	public void setViewAllAction(Action viewAllAction)
	{
		m_uiViewAllBtn.setOnClickListener(view -> viewAllAction.perform());
	}

	//----------------------------------------
	// Constructor
	//----------------------------------------

	public UIProviderPrimaryList(Context context)
	{
		super(context);
	}

	//----------------------------------------
	// UIComponent Methods
	//----------------------------------------

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.tve_auth_primary_list);

		// A holder whose inner consumer is set by setProviderConsumer; the click listener below
		// always calls through it.
		m_providerConsumer = new NestedConsumer<>();

		m_uiList = (GridView) findViewById(R.id.list);
		m_uiList.setOnItemClickListener((parent, view, position, id) -> {
			m_providerConsumer.accept(m_data.get(position));
		});

		m_uiViewAllBtn = findViewById(R.id.viewAllBtn);
	}
}
