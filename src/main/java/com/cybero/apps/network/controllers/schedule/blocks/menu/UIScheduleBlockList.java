/*
 * A panel listing schedule blocks with a close button. In init it inflates its layout, creates a
 * ScheduleBlocksAdapter and attaches it to the list. The block data, the selection callback and
 * the selected index are all passed on to that adapter. The setters depend on init having already
 * created the adapter.
 */
package com.cybero.apps.network.controllers.schedule.blocks.menu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybero.apps.network.R;
import com.cybero.schedule.data.Block;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIScheduleBlockList extends UIComponent {

    protected ScheduleBlocksAdapter m_adapter;
    /**
     * Optional; the close button does nothing while this is null, and it can be set at any time
     * after init.
     */
    protected Action m_closeAction;
    protected View m_uiCloseBtn;
    protected RecyclerView m_uiList;



    public UIScheduleBlockList(Context context) {
        super(context);
    }


    public void setBlocks(ArrayList<Block> blocks) { m_adapter.setData(blocks); }

    public void setBlockConsumer(Consumer<Block> consumer) { m_adapter.setBlockConsumer(consumer); }

    public void setCloseAction(Action closeAction) { m_closeAction = closeAction; }

    public void setSelectedIndex(int index) { m_adapter.setSelectedIndex(index); }

    /**
     * Attaching the same adapter again makes the RecyclerView drop its current rows and bind them
     * all afresh.
     */
    public void refresh() { m_uiList.setAdapter(m_adapter); }



    /* UIComponent Overrides */

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.schedule_block_list);

        m_adapter = new ScheduleBlocksAdapter(getContext());

        m_uiCloseBtn = findViewById(R.id.close_btn);
        // The action is read when the click happens rather than captured here, so a later
        // setCloseAction still applies.
        m_uiCloseBtn.setOnClickListener(v -> {
            if (m_closeAction != null) {
                m_closeAction.perform();
            }
        });

        m_uiList = findViewById(R.id.list);
        m_uiList.setAdapter(m_adapter);

    }
}
