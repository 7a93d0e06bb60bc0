/*
 * Presents the full provider list with a search box and filters the list's adapter as the text
 * changes. A text change only marks the search as stale. The filter runs in invalidateSearch, and
 * only while the list is not scrolling, so edits made during a scroll apply once scrolling stops.
 * Taps are mapped through the adapter, which skips section headers, and passed to a replaceable
 * consumer; two buttons run actions supplied by the caller.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

public class UIProviderSearchList extends UIComponent
{
	//----------------------------------------
	// Properties
	//----------------------------------------

	protected ArrayList<Provider> m_data;
	/**
	 * Set when the search text has changed and no filter has run for it yet.
	 */
	protected boolean m_invalidSearch;
	protected ProviderSearchAdapter m_listAdapter;
	protected int m_listScrollState;
	protected NestedConsumer<Provider> m_providerConsumer;
	protected ListView m_uiList;
	protected EditText m_uiSearchTxt;
	protected View m_uiViewMissingBtn;
	protected View m_uiViewPrimaryBtn;

	//----------------------------------------
	// Getters & Setters
	//----------------------------------------

	public void setData(ArrayList<Provider> data)
	{
		// A new section adapter replaces the old one only when a different list object arrives.
		if (data != m_data) {
			m_data = data;
			m_listAdapter = new ProviderSearchAdapter(getContext(), data);
			m_uiList.setAdapter(m_listAdapter);
		}
	}

	public void setProviderConsumer(Consumer<Provider> providerConsumer)
	{
		m_providerConsumer.consumer = providerConsumer;
	}

	public void setViewMissingAction(Action viewMissingAction)
	{
		m_uiViewMissingBtn.setOnClickListener(view -> viewMissingAction.perform());
	}

	public void setViewPrimaryAction(Action viewPrimaryAction)
	{
		m_uiViewPrimaryBtn.setOnClickListener(view -> viewPrimaryAction.perform());
	}

	//----------------------------------------
	// Constructor
	//----------------------------------------

	public UIProviderSearchList(Context context)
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

		setContentView(R.layout.tve_auth_search_list);

		m_providerConsumer = new NestedConsumer<>();
		m_listScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

		m_uiSearchTxt = (EditText) findViewById(R.id.searchTxt);
		m_uiSearchTxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// invalidateSearch reads m_listAdapter, so setData must be called before the text
				// can change.
				m_invalidSearch = true;
				invalidateSearch();
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		m_uiList = (ListView) findViewById(R.id.list);
		m_uiList.setOnItemClickListener((parent, view, position, id) -> {
			// getItem turns the list row into a provider index by skipping the header rows above
			// it.
			m_providerConsumer.accept((Provider) m_listAdapter.getItem(position));
		});
		m_uiList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Reaching idle runs any filter that was held back while the list was moving.
				m_listScrollState = scrollState;
				invalidateSearch();
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
		});

		m_uiViewMissingBtn = findViewById(R.id.viewMissingBtn);
		m_uiViewPrimaryBtn = findViewById(R.id.viewPrimaryBtn);
	}

	//----------------------------------------
	// Protected
	//----------------------------------------

	protected void invalidateSearch()
	{
		// For example, text typed during a fling only sets the flag. When the scroll state turns
		// idle, the current text is filtered once and the flag is cleared.
		if (m_listScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && m_invalidSearch) {
			m_listAdapter.filter(m_uiSearchTxt.getText());
			m_invalidSearch = false;
		}
	}
}
