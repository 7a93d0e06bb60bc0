/*
 * Serves a two-page ViewPager from a fixed pair of UIScheduleBlocks, with page 0 for LINEAR and
 * page 1 for STREAM. Both pages are built once in the constructor and reused, not created per
 * page. setData splits one Schedule between them, and the two index methods translate between page
 * positions and ScheduleType for UISchedule.
 */
package com.cybero.apps.network.controllers.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cybero.apps.network.controllers.schedule.blocks.UIScheduleBlocks;
import com.cybero.schedule.constants.ScheduleType;
import com.cybero.schedule.data.Schedule;
import com.jalsator.widget.UIComponent;

public class ScheduleAdapter extends PagerAdapter {

    protected Schedule m_data;
    protected UIScheduleBlocks m_uiOnair;
    protected UIScheduleBlocks m_uiOnline;

    public ScheduleAdapter(Context context) {
        m_uiOnair = new UIScheduleBlocks(context);
        m_uiOnline = new UIScheduleBlocks(context);
    }

    /* ---------------------------------------------------------------------------------------------
    /* Getters
    /* ------------------------------------------------------------------------------------------ */

    public int getIndexForType(ScheduleType type) {
        // Any type other than LINEAR lands on page 1.
        return type == ScheduleType.LINEAR ? 0 : 1;
    }

    public ScheduleType getTypeForIndex(int index) {
        // Only 0 yields LINEAR; every other index yields STREAM.
        return index == 0 ? ScheduleType.LINEAR : ScheduleType.STREAM;
    }

    /* ---------------------------------------------------------------------------------------------
    /* Setters
    /* ------------------------------------------------------------------------------------------ */

    public void setData(Schedule data) {
        // This is an identity check, so passing the same Schedule object again does nothing even
        // if its contents changed. A first call with null is also skipped, because m_data starts
        // null.
        if (data != m_data) {
            m_data = data;
            m_uiOnair.setData(data.getLinear());
            m_uiOnair.setType(ScheduleType.LINEAR);
            m_uiOnline.setData(data.getStream());
            m_uiOnline.setType(ScheduleType.STREAM);
        }
    }

    /* ---------------------------------------------------------------------------------------------
    /* Implementation
    /* ------------------------------------------------------------------------------------------ */

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        ((UIComponent)object).remove();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UIComponent item = position == 0 ? m_uiOnair : m_uiOnline;
        // The component goes through remove(), the same call destroyItem uses, before it is added.
        // The component itself is returned as the page key that isViewFromObject compares by
        // identity.
        container.addView( item.remove() );
        return item;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
