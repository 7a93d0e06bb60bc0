/*
 * Shows one profile background as a remote image on a pager page. init inflates the layout and
 * finds the image view, and setData then keeps the background and loads its value as the image
 * URL.
 */
package com.cybero.apps.network.controllers.account.profile.editor;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.account.data.UserProfileBackground;
import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UIProfileBackground extends UIComponent {

    protected UserProfileBackground m_data;
    protected UIRemoteImage m_uiImage;

    public UIProfileBackground(Context context) {
        super(context);
    }

    public UIProfileBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIProfileBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UserProfileBackground getData() {
        return m_data;
    }

    /**
     * Needs non-null data and an m_uiImage already assigned by init. Only the value field is used
     * as the URL, while the whole object is kept for getData.
     */
    public UIProfileBackground setData(UserProfileBackground data) {
        m_data = data;

        m_uiImage.setUrl(data.value);

        return this;
    }

    protected void init() {
        super.init();

        setContentView(R.layout.account_profile_editor_bgrnd);

        m_uiImage = (UIRemoteImage) findViewById(R.id.image);
    }

}
