/*
 * Section header row for the games list: it shows one text label from the game_list_header layout.
 * GameListAdapter binds the "GAMES" string to it. expand does nothing and fade sets the row's
 * alpha directly.
 */
package com.cybero.apps.network.sections.games.list;

import android.content.Context;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIGameListHeader extends UIComponent implements IUIGameListItem {

    protected TextView m_uiLabelTxt;

    public UIGameListHeader(Context p_context) {
        super(p_context);
    }

    public void setData(String data) {
        m_uiLabelTxt.setText(data);
    }

    /**
     * A header has no description to reveal, so expanding it does nothing.
     */
    @Override
    public void expand(float p_t) {

    }

    @Override
    public void fade(float p_value) {
        setAlpha(p_value);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.game_list_header);

        m_uiLabelTxt = (TextView) findViewById(R.id.labelTxt);
    }

}
