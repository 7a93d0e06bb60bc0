/*
 * Supplies the primary provider grid with one logo view per provider. getView reuses a recycled
 * logo view when it has the right type and gives it the provider at that position. The view builds
 * a picker image URL sized from two integer resources, loads it, and uses the provider's display
 * name as the content description.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.jalsator.widget.ArrayListAdapter;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

public class ProviderPrimaryAdapter extends ArrayListAdapter<Provider>
{
	//----------------------------------------
	// Constructor
	//----------------------------------------

	public ProviderPrimaryAdapter(Context context, ArrayList<Provider> items)
	{
		super(context, 0, items);
	}

	//----------------------------------------
	// Public Methods
	//----------------------------------------

	// ArrayListAdapter

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UIProvider providerView = null;

		// A recycled view of any other type is not reused; a new logo view is created instead.
		if (convertView != null && convertView instanceof UIProvider) {
			providerView = (UIProvider) convertView;
		} else {
			providerView = new UIProvider(m_context);
		}

		Provider item = m_items.get(position);
		providerView.setData(item);

		return providerView;
	}

	//----------------------------------------
	// Private
	//----------------------------------------

	private static class UIProvider extends UIComponent
	{
		//----------------------------------------
		// Properties
		//----------------------------------------

		private UIRemoteImage m_uiImage;
		private Provider m_data;

		//----------------------------------------
		// Getters & Setters
		//----------------------------------------

		public Provider getData()
		{
			return m_data;
		}

		public void setData(Provider data)
		{
			// Binding the same provider object again is skipped. The check compares references, so
			// an equal but distinct provider object still reloads.
			if (data != m_data) {
				Resources res = getResources();
				String url = data.getPickerImageUrl(
					Math.round(res.getInteger(R.integer.primary_provider_logo_request_width)),
					Math.round(res.getInteger(R.integer.primary_provider_logo_request_height))
				);

				m_data = data;

				// The image URL and description are applied only when getPickerImageUrl returns a
				// non-null URL.
				if (url != null) {
					m_uiImage.setUrl(url);
					m_uiImage.setContentDescription(m_data.getDisplayName());
				}
			}
		}

		//----------------------------------------
		// Constructor
		//----------------------------------------

		public UIProvider(Context context)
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

			setContentView(R.layout.tve_auth_primary_list_item);

			m_uiImage = (UIRemoteImage) findViewById(R.id.image);
		}
	}
}
