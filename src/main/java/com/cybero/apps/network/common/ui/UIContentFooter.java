/*
 * A fixed footer component that only inflates the common footer layout; its two shorter
 * constructors pass null attributes and a zero default style to the full one.
 */
package com.cybero.apps.network.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIContentFooter extends UIComponent {

	public UIContentFooter(Context p_context) {

		this(p_context, null, 0);
	}

	public UIContentFooter(Context p_context, AttributeSet p_attrs) {

		this(p_context, p_attrs, 0);
	}

	public UIContentFooter(Context p_context, AttributeSet p_attrs,
			int p_defStyle) {

		super(p_context, p_attrs, p_defStyle);
	}

	@Override
	protected void init() {

		super.init();

		setContentView(R.layout.common_footer);
	}
}
