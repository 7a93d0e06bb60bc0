/*
 * Supplies the pages of a ViewPager, one UIProfileBackground per entry of the list given to
 * setData. The page component returned by instantiateItem is also the key object ViewPager tracks,
 * so isViewFromObject matches pages by identity. getCount reports zero while no list has been set.
 */
package com.cybero.apps.network.controllers.account.profile.editor;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cybero.account.data.UserProfileBackground;

import java.util.ArrayList;

public class ProfileBackgroundAdapter extends PagerAdapter {

    protected ArrayList<UserProfileBackground> m_data;

    /**
     * Returns this so creating the adapter and setting its data can be chained, as
     * UIProfileBackgroundSelector does in one expression.
     */
    public ProfileBackgroundAdapter setData(ArrayList<UserProfileBackground> data) {
        if (data != m_data) {
            m_data = data;

        }

        return this;
    }

    public int getCount() {
        return m_data == null ? 0 : m_data.size();
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        ((UIProfileBackground) object).remove();
    }

    /**
     * Assumes a non-null list, since getCount is zero without one and ViewPager only asks for
     * positions below the count.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        final UIProfileBackground pageView = new UIProfileBackground(container.getContext());

        pageView.setData(m_data.get(position));
        container.addView(pageView.remove());

        return pageView;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
