/*
 * Lists providers with letter section headers inserted between them, on top of a wrapped filtered
 * adapter that holds the provider rows. findSections maps each first letter to the list row of its
 * header, with all digits mapped to "#". The position methods turn list rows into provider indexes
 * by subtracting the headers above them. While a search has narrowed the list below its starting
 * size the headers are dropped, and they return once the full list is back. Data set observers are
 * registered on the wrapped adapter, so its filter results drive both the list refresh and the
 * header rebuild.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.utils.NumericStringUtil;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.providers.utils.ProviderIndexer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProviderSearchAdapter extends BaseAdapter implements SectionIndexer
{
	//----------------------------------------
	// Properties
	//----------------------------------------

	private Context m_context;
	/**
	 * Size of the unfiltered list; a smaller provider count is how the adapter tells that a search
	 * is active.
	 */
	private int m_initialSize;
	private ProviderIndexer m_providerIndex;
	private ProviderFilteredAdapter m_providers;
	/**
	 * Maps each header letter to its list row, in order of first appearance. The values count the
	 * headers above them, so they are positions in this adapter, not in the provider list.
	 */
	private LinkedHashMap<String, Integer> m_sections;

	//----------------------------------------
	// Constructor
	//----------------------------------------

	public ProviderSearchAdapter(Context context, ArrayList<Provider> items)
	{
		m_context = context;
		m_initialSize = items.size();
		m_providers = new ProviderFilteredAdapter(context, items);
		m_providerIndex = new ProviderIndexer(items);
		m_sections = new LinkedHashMap<String, Integer>();

		// Goes through the override below, so this observer is attached to the wrapped adapter;
		// m_providers must already be assigned at this point.
		registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged()
			{
				super.onChanged();

				if (m_providers.getCount() < m_initialSize) {
					m_sections.clear();

				} else {
					findSections();
				}
			}
		});

		findSections();
	}

	//----------------------------------------
	// Public Methods
	//----------------------------------------

	// BaseAdapter

	@Override
	public int getCount()
	{
		return m_providers.getCount() + getSectionCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;

		// Header rows are found by a value lookup in the section map. All other rows are provider
		// rows, shifted back by the headers above them.
		if (m_sections.containsValue(position)) {
			UISectionHeader item = null;

			if (convertView != null && convertView instanceof UISectionHeader) {
				item = (UISectionHeader) convertView;
			} else {
				item = new UISectionHeader(m_context);
			}

			item.setTitle(getSectionTitleAtIndex(position));

			view = item;

		} else {
			view = m_providers.getView(getIndexForPosition(position), convertView, parent);
		}

		return view;
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		return (m_providers.areAllItemsEnabled() && m_sections.size() == 0);
	}

	@Override
	public int getViewTypeCount()
	{
		// The extra view type is for the section header rows.
		return m_providers.getViewTypeCount() + 1;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return !m_sections.containsValue(position) && m_providers.isEnabled(getIndexForPosition(position));
	}

	// Adapter

	@Override
	public Object getItem(int position)
	{
		return m_providers.getItem(getIndexForPosition(position));
	}

	@Override
	public long getItemId(int position)
	{
		return m_providers.getItemId(getIndexForPosition(position));
	}

	/**
	 * Subtracts the headers placed above the row. With providers Alpha, Apex and Bravo the map
	 * holds A=0 and B=3. Row 4 has both headers above it, so it maps to provider index 2, which is
	 * Bravo.
	 */
	public int getIndexForPosition(int position)
	{
		int headersBefore = 0;

		for (Map.Entry<String, Integer> entry : m_sections.entrySet()) {
			if (entry.getValue() < position) {
				headersBefore += 1;
			}
		}

		return position - headersBefore;
	}

	// SectionIndexer

	@Override
	public Object[] getSections()
	{
		// Section data comes from an indexer that is built once from the starting list in the
		// constructor.
		return m_providerIndex.getSections();
	}

	@Override
	public int getPositionForSection(int section)
	{
		return m_providerIndex.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position)
	{
		return m_providerIndex.getSectionForPosition(position);
	}

	// Provider Search Adapter API

	public void filter(CharSequence constraint)
	{
		m_providers.getFilter().filter(constraint);
	}

	// BaseAdapter

	@Override
	public void notifyDataSetChanged()
	{
		m_providers.notifyDataSetChanged();

		// Headers are rebuilt only when the full list is shown; a filtered count below the
		// starting size leaves the map unchanged on this path.
		if (m_providers.getCount() >= m_initialSize) {
			findSections();
		}

		super.notifyDataSetChanged();
	}

	// Observers are attached to the wrapped provider adapter

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		m_providers.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		m_providers.unregisterDataSetObserver(observer);
	}

	//----------------------------------------
	// Private
	//----------------------------------------

	private void findSections()
	{
		int numIndexes = 0;
		String firstChar = null;
		int total = m_providers.getCount();

		m_sections.clear();

		// Headers only stay grouped when providers sharing a first letter sit next to each other
		// in the list.
		for (int i = 0; i < total; i += 1) {
			firstChar = ((Provider) m_providers.getItem(i)).getDisplayName().substring(0, 1).toUpperCase();

			if (NumericStringUtil.isNumeric(firstChar)) {
				firstChar = "#";
			}

			if (m_sections.containsKey(firstChar) == false) {
				// A new letter's header goes at the provider index plus the number of headers
				// already placed, which numIndexes counts. In the Alpha, Apex, Bravo example, B
				// lands at 2 + 1 = 3.
				m_sections.put(firstChar, i + numIndexes);
				numIndexes += 1;
			}
		}
	}

	private int getSectionCount()
	{
		return m_sections.size();
	}

	private String getSectionTitleAtIndex(int index)
	{
		for (Map.Entry<String, Integer> entry : m_sections.entrySet()) {
			if (entry.getValue() == index) {
				return entry.getKey();
			}
		}

		return null;
	}

	//----------------------------------------
	// Private
	//----------------------------------------

	private class UISectionHeader extends UIComponent
	{
		//----------------------------------------
		// Private
		//----------------------------------------

		private TextView m_uiLabelTxt;

		// Constructor

		public UISectionHeader(Context context)
		{
			super(context);
		}

		// Public

		public void setTitle(String text)
		{
			m_uiLabelTxt.setText(text.toUpperCase());
		}

		// UIComponent

		@Override
		protected void init()
		{
			super.init();

			setContentView(R.layout.tve_auth_search_list_header);

			m_uiLabelTxt = (TextView) findViewById(R.id.labelTxt);
		}
	}
}
