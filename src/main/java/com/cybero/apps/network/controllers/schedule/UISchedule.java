/*
 * Hosts the schedule screen: a UIViewPager fed by ScheduleAdapter, plus a UIScheduleMenu kept in
 * step with it. Swiping the pager sets the menu's type, and tapping the menu animates the pager to
 * the matching page. The loop stops there because UIScheduleMenu.setType ignores the type it
 * already holds. Every field is created in init(), so the setters here depend on init() having
 * run.
 */
package com.cybero.apps.network.controllers.schedule;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.schedule.menu.UIScheduleMenu;
import com.cybero.schedule.constants.ScheduleType;
import com.cybero.schedule.data.Schedule;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIViewPager;

public class UISchedule extends UIComponent {

    protected ScheduleAdapter m_adapter;
    protected NestedConsumer<Boolean> m_menuToggleConsumer;
    protected UIViewPager m_uiContent;
    protected UIScheduleMenu m_uiMenu;

    public UISchedule(Context context) {
        super(context);
    }

    public UISchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UISchedule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Schedule data) { m_adapter.setData(data); }

    public void setMenuToggleConsumer(Consumer<Boolean> consumer) {
        m_menuToggleConsumer.consumer = consumer;
    }

    public void setType(ScheduleType type) {
        m_uiMenu.setType(type);
        // The menu is set first, then the pager. When the page change reaches onPageSelected, the
        // menu already holds this type and ignores it.
        m_uiContent.setCurrentItem(m_adapter.getIndexForType(type), true);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.schedule);

        m_adapter = new ScheduleAdapter(getContext());
        m_menuToggleConsumer = new NestedConsumer<>();

        m_uiContent = findViewById(R.id.schedules);
        m_uiContent.setAdapter(m_adapter);
        // The listener reads m_uiMenu only when a page is selected, which is why assigning
        // m_uiMenu further down still works.
        m_uiContent.addOnPageChangeListener(new UIViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                m_uiMenu.setType( m_adapter.getTypeForIndex(position) );
            }
        });

        m_uiMenu = findViewById(R.id.menu);
        m_uiMenu.setType(ScheduleType.LINEAR);
        m_uiMenu.setTypeConsumer(type -> m_uiContent.setCurrentItem( m_adapter.getIndexForType(type), true ));
    }
}
