/*
 * Lets the user page through profile backgrounds in a ViewPager and reports the one on screen.
 * setData installs a fresh ProfileBackgroundAdapter only when a different list instance is passed.
 * setBackground moves the pager to the entry whose key matches, and getSelection reads back the
 * entry at the pager's current position, so both depend on setData having run first.
 */
package com.cybero.apps.network.controllers.account.profile.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.cybero.account.data.UserProfileBackground;
import com.cybero.apps.network.R;
import com.jalsator.utils.StringUtil;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIProfileBackgroundSelector extends UIComponent {

    protected ArrayList<UserProfileBackground> m_data;
    protected ViewPager m_uiSelector;

    public UIProfileBackgroundSelector(Context context) {
        super(context);
    }

    public UIProfileBackgroundSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIProfileBackgroundSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keys are compared without regard to case and the first match wins, while an unknown key
     * falls back to position 0. Example: keys [a, B, c] with key "b" select index 1. Before
     * setData this does nothing.
     */
    public UIProfileBackgroundSelector setBackground(String key) {
        if (m_data != null) {
            int index = 0;

            if (m_data != null) {
                for (int i=0; i<m_data.size(); i++) {
                    if (StringUtil.equalsIgnoreCase(m_data.get(i).key, key)) {
                        index = i;
                        break;
                    }
                }
            }

            m_uiSelector.setCurrentItem(index);
        }

        return this;
    }

    /**
     * Passing the same list instance again changes nothing, so the existing adapter keeps its
     * pages.
     */
    public UIProfileBackgroundSelector setData(ArrayList<UserProfileBackground> data) {
        if (data != m_data) {
            m_data = data;

            m_uiSelector.setAdapter(new ProfileBackgroundAdapter().setData(data));
        }

        return this;
    }

    /**
     * Returns null before any list is set, otherwise the list entry at the pager's current item.
     */
    public UserProfileBackground getSelection() {
        return m_data == null ? null : m_data.get(m_uiSelector.getCurrentItem());
    }

    protected void init() {
        super.init();

        setContentView(R.layout.account_profile_editor_bgrnd_selector);

        m_uiSelector = (ViewPager) findViewById(R.id.selector);
    }

}
