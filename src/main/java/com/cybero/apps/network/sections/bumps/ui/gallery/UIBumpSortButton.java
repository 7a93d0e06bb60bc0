package com.cybero.apps.network.sections.bumps.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.bumps.constants.BumpSortDirection;
import com.jalsator.widget.UIComponent;

/**
 * Sort tab with a label and a direction arrow. The arrow shows only while the tab is selected and
 * dims while disabled.
 */
public class UIBumpSortButton extends UIComponent {

    //--------------------------------------------------------------------------
    //
    //  Private Properties
    //
    //--------------------------------------------------------------------------

    protected boolean m_selected;
    /**
     * DESCENDING from init. setSortDirection swaps the arrow only for ASCENDING or DESCENDING; any
     * other value, null included, is stored but keeps the previous drawable.
     */
    protected BumpSortDirection m_sortDirection;
    protected ImageView m_uiDirection;
    protected TextView m_uiLabelTxt;

    //--------------------------------------------------------------------------
    //
    //  Constructor
    //
    //--------------------------------------------------------------------------

    /**
     * Constructor
     *
     * @param p_context
     */
    public UIBumpSortButton(Context p_context) {

        super(p_context);

    }

    /**
     * Constructor
     *
     * @param p_context
     * @param p_attrs
     */
    public UIBumpSortButton(Context p_context, AttributeSet p_attrs) {

        this(p_context, p_attrs, 0);

    }

    /**
     * Constructor
     *
     * @param p_context
     * @param p_attrs
     * @param p_defStyle
     */
    public UIBumpSortButton(Context p_context, AttributeSet p_attrs, int p_defStyle) {

        super(p_context, p_attrs, p_defStyle);

    }

    //--------------------------------------------------------------------------
    //
    //  Accessor / Mutator Methods
    //
    //--------------------------------------------------------------------------

    //region isSelected()

    /**
     * isSelected
     *
     * @return
     */
    @Override()
    public boolean isSelected() {
        // Reports the flag kept by setSelected.
        return m_selected;
    }

    //endregion

    //region setEnabled(boolean enabled)

    /**
     * setEnabled
     *
     * @param enabled
     */
    @Override()
    public void setEnabled(boolean enabled) {

        // The arrow is drawn at 35% opacity while disabled.
        super.setEnabled(enabled);

        // update image
        m_uiDirection.setAlpha((enabled) ? 1.0F : 0.35f);

    }

    //endregion

    //region setSelected(boolean p_value)

    /**
     * setSelected
     *
     * @param p_value
     */
    @Override()
    public void setSelected(boolean p_value) {

        // The arrow is visible only for the selected button.
        super.setSelected(p_value);

        // selection status
        m_selected = p_value;

        // direction
        m_uiDirection.setVisibility((p_value) ? VISIBLE : GONE);

    }

    //endregion

    //region getSortDirection()

    /**
     * getSortDirection
     *
     * @return
     */
    public BumpSortDirection getSortDirection() {

        return m_sortDirection;

    }

    //endregion

    //region setSortDirection(BumpSortDirection p_value)

    /**
     * setSortDirection
     *
     * @param p_value
     */
    public void setSortDirection(BumpSortDirection p_value) {

        // direction
        m_sortDirection = p_value;

        // background
        if (m_sortDirection == BumpSortDirection.ASCENDING) {

            // up arrow
            m_uiDirection.setBackground(getContext().getResources().getDrawable(R.drawable.bumps_tab_up_arrow));

        } else if (m_sortDirection == BumpSortDirection.DESCENDING) {

            // down arrow
            m_uiDirection.setBackground(getContext().getResources().getDrawable(R.drawable.bumps_tab_down_arrow));

        }

    }

    //endregion

    //region setText(String p_value)

    /**
     * setText
     *
     * @param p_value
     */
    public void setText(String p_value) {

        m_uiLabelTxt.setText(p_value);

    }

    //endregion

    //--------------------------------------------------------------------------
    //
    //  Private Methods
    //
    //--------------------------------------------------------------------------

    //region init()

    /**
     * init
     *
     * This method sets up the initial display state for the component. The
     * base implementation loads the view layout by resource ID.
     */
    @Override()
    protected void init() {

        // init parent
        super.init();

        // layout
        setContentView(R.layout.bumps_browser_list_sortbutton);

        // m_sortDirection
        m_sortDirection = BumpSortDirection.DESCENDING;

        // m_uiDirection
        m_uiDirection = (ImageView) findViewById(R.id.direction);
        // Hidden until the button is selected. Its drawable comes from the layout until
        // setSortDirection is first called, because init sets the direction without swapping the
        // arrow.
        m_uiDirection.setVisibility(GONE);

        // m_uiLabelTxt
        m_uiLabelTxt = (TextView) findViewById(R.id.labelTxt);

    }

    //endregion


}
