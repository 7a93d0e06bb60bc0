/*
 * Backs the provider search list with an adapter whose rows can be narrowed to providers whose
 * display name starts with the typed text. The filter keeps its own copy of the starting providers
 * and matches against it in performFiltering. publishResults then clears the adapter's list,
 * refills it with the matches and sends one change notice. Each row is a reusable label view that
 * shows the display name in upper case.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.widget.ArrayListAdapter;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;
import java.util.Locale;

public class ProviderFilteredAdapter extends ArrayListAdapter<Provider> implements Filterable
{
	//----------------------------------------
	// Private Properties
	//----------------------------------------

	private Filter m_filter;

	//----------------------------------------
	// Constructor
	//----------------------------------------

	public ProviderFilteredAdapter(Context context, ArrayList<Provider> items)
	{
		super(context, items);
	}

	//----------------------------------------
	// Public Methods
	//----------------------------------------

	// Filterable

	@Override
	public Filter getFilter()
	{
		if (m_filter == null) {
			m_filter = new ProviderFilter(m_items);
		}

		return m_filter;
	}

	// ArrayListAdapter

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UIListItem item = null;

		// convertView is reused only when it is a row of this adapter's own type; any other view
		// is replaced with a new row.
		if (convertView != null && convertView instanceof UIListItem) {
			item = (UIListItem) convertView;

		} else {
			item = new UIListItem(m_context);
		}

		item.setData(m_items.get(position));

		return item;
	}

	//----------------------------------------
	// Private
	//----------------------------------------

	private class ProviderFilter extends Filter
	{
		/**
		 * Shadows the adapter's list and is a snapshot filled in the constructor. Each pass
		 * therefore matches against the full starting set, even after publishResults has emptied
		 * and refilled the adapter.
		 */
		private ArrayList<Provider> m_items = new ArrayList<Provider>();

		public ProviderFilter(ArrayList<Provider> items)
		{
			synchronized (this) {
				m_items.addAll(items);
			}
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint)
		{
			String filterString = constraint.toString().toLowerCase(Locale.US);
			int filterStrLength = filterString.length();

			FilterResults results = new FilterResults();

			if (filterString != null && filterString.length() > 0) {
				ArrayList<Provider> filteredItems = new ArrayList<Provider>();

				for (Provider item : m_items) {
					String value = item.getDisplayName();

					// Case-insensitive prefix test; names shorter than the text are skipped before
					// substring is called. For the text "al", "Alpha TV" matches because its first
					// two characters "Al" equal "al" ignoring case, while a name of just "A" is
					// too short.
					if (filterStrLength <= value.length() && filterString.equalsIgnoreCase(value.substring(0, filterStrLength))) {
						filteredItems.add(item);
					}
				}

				results.count = filteredItems.size();
				results.values = filteredItems;

			} else {
				// An empty constraint restores the whole snapshot.
				synchronized (this) {
					results.values = m_items;
					results.count = m_items.size();
				}
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results)
		{
			ArrayList<Provider> items = (ArrayList<Provider>) results.values;

			// Notification is switched off while the list is cleared and refilled item by item,
			// then back on, leaving the explicit notifyDataSetChanged as the signal for the
			// rebuilt contents.
			setNotifyOnChange(false);
			clear();

			for (int index = 0, size = items.size(); index < size; index += 1) {
				add(items.get(index));
			}

			setNotifyOnChange(true);
			notifyDataSetChanged();
		}
	}

	private class UIListItem extends UIComponent
	{
		//----------------------------------------
		// Private
		//----------------------------------------

		private TextView m_uiLabelTxt;

		// Constructor

		public UIListItem(Context context)
		{
			super(context);
		}

		// Public

		public void setData(Provider item)
		{
			m_uiLabelTxt.setText(item.getDisplayName().toUpperCase());
		}

		// UIComponent

		@Override
		protected void init()
		{
			super.init();

			setContentView(R.layout.tve_auth_search_list_item);

			m_uiLabelTxt = (TextView) findViewById(R.id.labelTxt);
		}
	}
}
