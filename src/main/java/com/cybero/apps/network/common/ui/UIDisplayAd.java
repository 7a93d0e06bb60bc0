/*
 * Banner ad component whose setAdView inflates a layout chosen by the caller and places the
 * inherited ad view into that layout's adContainer; it returns this so calls can be chained.
 */
package com.cybero.apps.network.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.ads.google.dfp.UIBannerAd;
import com.jalsator.widget.UIComponent;

public class UIDisplayAd extends UIBannerAd {

	public UIDisplayAd(Context p_context) {
		this(p_context, null, 0);
	}

	public UIDisplayAd(Context p_context, AttributeSet p_attrs) {
		this(p_context, p_attrs, 0);
	}

	public UIDisplayAd(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);
	}

	public UIDisplayAd setAdView(int p_value) {
		setContentView(p_value);
		UIComponent container = (UIComponent) findViewById(R.id.adContainer);
		// The chosen layout must contain an adContainer that is a UIComponent, or the cast fails.
		container.addView(m_uiAd);
		return this;
	}
}
