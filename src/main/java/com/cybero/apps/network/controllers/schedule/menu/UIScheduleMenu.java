/*
 * Two-choice menu that switches between the STREAM and LINEAR schedules. setType only updates the
 * selected state of the views. A click goes through onTypeClicked, which also reports the new type
 * to the consumer given to setTypeConsumer, so setting a type from code never reports.
 */
package com.cybero.apps.network.controllers.schedule.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.schedule.constants.ScheduleType;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;

public class UIScheduleMenu extends UIComponent {

    protected ScheduleType m_type;
    protected NestedConsumer<ScheduleType> m_typeConsumer;
    protected View m_uiOnline;
    protected View m_uiOnlineBtn;
    protected View m_uiTV;
    protected View m_uiTVBtn;

    public UIScheduleMenu(Context context) {
        super(context);
    }

    public UIScheduleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIScheduleMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScheduleType getType() { return m_type; }

    public void setType(ScheduleType type) {
        // m_type starts null, so the first non-null type always applies, and repeating the current
        // type does nothing.
        if (type != m_type) {
            m_type = type;
            // A type other than STREAM or LINEAR leaves both views deselected.
            m_uiOnlineBtn.setSelected( type == ScheduleType.STREAM );
            m_uiTV.setSelected( type == ScheduleType.LINEAR );
        }
    }

    public void setTypeConsumer(Consumer<ScheduleType> consumer) {
        m_typeConsumer.consumer = consumer;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.schedule_menu);

        m_typeConsumer = new NestedConsumer<>();
        m_uiOnline = findViewById(R.id.online);
        m_uiOnline.setOnClickListener( view -> onTypeClicked(ScheduleType.STREAM) );
        m_uiOnlineBtn = findViewById(R.id.online_btn);
        m_uiTV = findViewById(R.id.tv);
        m_uiTV.setOnClickListener( view -> onTypeClicked(ScheduleType.LINEAR) );
        m_uiTVBtn = findViewById(R.id.tv_btn);
    }

    protected void onTypeClicked(ScheduleType type) {
        if (m_typeConsumer != null && m_type != type) {
            // Local state is updated before the consumer runs, so a consumer that calls setType
            // back with the same type changes nothing.
            setType(type);
            m_typeConsumer.accept(type);
        }
    }
}
