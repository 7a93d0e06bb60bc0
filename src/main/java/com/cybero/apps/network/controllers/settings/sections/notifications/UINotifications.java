/*
 * A single on/off toggle view. A click sends the opposite of the button's selected state to a
 * callback, and the button's look changes only when the owner calls toggle. The callback sits
 * inside a NestedConsumer made in init, so the click listener stays fixed while setToggleConsumer
 * swaps the inner consumer.
 */
package com.cybero.apps.network.controllers.settings.sections.notifications;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;

public class UINotifications extends UIComponent {

    protected View m_uiToggleBtn;
    protected NestedConsumer<Boolean> m_toggleConsumer;

    public UINotifications(Context context) {
        super(context);
    }

    public UINotifications(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UINotifications(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setToggleConsumer(Consumer<Boolean> consumer) {
        // Needs init to have run first, since m_toggleConsumer is only created there.
        m_toggleConsumer.consumer = consumer;
    }

    public void toggle(boolean on) {
        m_uiToggleBtn.setSelected(on);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.settings_notifications);

        m_toggleConsumer = new NestedConsumer<Boolean>();

        m_uiToggleBtn = findViewById(R.id.toggle_btn);
        // Example: with the button selected, a click sends false. The button stays selected until
        // the owner calls toggle(false).
        m_uiToggleBtn.setOnClickListener(view -> m_toggleConsumer.accept(!m_uiToggleBtn.isSelected()));
    }
}
