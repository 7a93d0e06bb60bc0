/*
 * Runs the date, rating and views sort buttons as a single choice. init() labels each button, tags
 * it with its BumpSortType, routes its clicks here and selects date by default. A click on a new
 * button moves the selection and the sort type to that button; a click on the button already
 * selected flips its direction instead. Either way the change handler is then called with the
 * current sort type. Each button keeps its own direction, so returning to a button restores the
 * direction it had.
 */
package com.cybero.apps.network.sections.bumps.ui.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.bumps.constants.BumpSortDirection;
import com.cybero.bumps.constants.BumpSortType;
import com.jalsator.delegates.ChangeHandler;
import com.jalsator.widget.UIComponent;

public class UIBumpSortBar extends UIComponent implements View.OnClickListener {

    //--------------------------------------------------------------------------
    //
    //  Private Properties
    //
    //--------------------------------------------------------------------------

    protected UIBumpSortButton m_selectedButton;
    /**
     * Called after every click, including a direction flip that leaves the sort type unchanged.
     */
    protected ChangeHandler m_changeHandler;
    /**
     * Mirrors the tag of the selected button and is DATE from init() on.
     */
    protected BumpSortType m_sortType;
    protected UIBumpSortButton m_uiDateBtn;
    protected UIBumpSortButton m_uiRatingBtnBtn;
    protected UIBumpSortButton m_uiViewsBtn;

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
    public UIBumpSortBar(Context p_context) {

        super(p_context);

    }

    /**
     * Constructor
     *
     * @param p_context
     * @param p_attrs
     */
    public UIBumpSortBar(Context p_context, AttributeSet p_attrs) {

        this(p_context, p_attrs, 0);

    }

    /**
     * Constructor
     *
     * @param p_context
     * @param p_attrs
     * @param p_defStyle
     */
    public UIBumpSortBar(Context p_context, AttributeSet p_attrs, int p_defStyle) {

        super(p_context, p_attrs, p_defStyle);

    }

    //--------------------------------------------------------------------------
    //
    //  Accessor / Mutator Methods
    //
    //--------------------------------------------------------------------------

    /**
     * setChangeHandler
     *
     * @param p_value
     */
    public void setChangeHandler(ChangeHandler p_value) {

        m_changeHandler = p_value;

    }

    /**
     * setEnabled
     *
     * @param p_value
     */
    @Override()
    public void setEnabled(boolean p_value) {

        // Enables or disables each of the three buttons; a disabled UIBumpSortButton dims its
        // arrow to 0.35 alpha.
        m_uiDateBtn.setEnabled(p_value);
        m_uiRatingBtnBtn.setEnabled(p_value);
        m_uiViewsBtn.setEnabled(p_value);

    }

    /**
     * getSortDirection
     *
     * @return
     */
    public BumpSortDirection getSortDirection() {

        // get value
        return (m_selectedButton != null ? m_selectedButton.getSortDirection() : BumpSortDirection.DESCENDING);

    }

    /**
     * getSortType
     *
     * @return
     */
    public BumpSortType getSortType() {

        // The sort type comes from this field, while getSortDirection asks the selected button and
        // falls back to DESCENDING when no button is selected.
        return m_sortType;

    }

    //--------------------------------------------------------------------------
    //
    //  Private Methods
    //
    //--------------------------------------------------------------------------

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

        // resources
        Resources res = getResources();

        // layout
        setContentView(R.layout.bumps_browser_list_sortbar);

        // m_sortType
        m_sortType = BumpSortType.DATE;

        // m_uiDateBtn
        m_uiDateBtn = (UIBumpSortButton) findViewById(R.id.dateBtn);
        m_uiDateBtn.setText(res.getString(R.string.bumps_header_date));
        // setSelection copies this tag into m_sortType, so every button must be tagged before it
        // can be selected.
        m_uiDateBtn.setTag(BumpSortType.DATE);
        m_uiDateBtn.setOnClickListener(this);

        // m_uiRatingBtnBtn
        m_uiRatingBtnBtn = (UIBumpSortButton) findViewById(R.id.ratingBtn);
        m_uiRatingBtnBtn.setText(res.getString(R.string.bumps_header_rating));
        m_uiRatingBtnBtn.setTag(BumpSortType.RATING);
        m_uiRatingBtnBtn.setOnClickListener(this);

        // m_uiViewsBtn
        m_uiViewsBtn = (UIBumpSortButton) findViewById(R.id.viewsBtn);
        m_uiViewsBtn.setText(res.getString(R.string.bumps_header_views));
        m_uiViewsBtn.setTag(BumpSortType.VIEWS);
        m_uiViewsBtn.setOnClickListener(this);

        // select default
        setSelection(m_uiDateBtn);

    }

    /**
     * setSelection
     *
     * @param p_view
     */
    protected boolean setSelection(UIBumpSortButton p_view) {

        // status
        boolean changed = false;

        // selection changed
        if (p_view != m_selectedButton) {

            // deselect current
            if (m_selectedButton != null) {
                // Deselecting the old button hides its arrow but keeps its stored direction.
                m_selectedButton.setSelected(false);
            }

            // set type
            m_sortType = (BumpSortType) p_view.getTag();

            // set selected
            m_selectedButton = p_view;
            // Selecting the button shows its arrow in that button's own stored direction.
            m_selectedButton.setSelected(true);

            // set changed
            changed = true;

        }

        // return
        return changed;

    }

    //--------------------------------------------------------------------------
    //
    //  OnClickListener (View.OnClickListener) Methods
    //
    //--------------------------------------------------------------------------

    /**
     * onClick
     *
     * @param p_button
     */
    @Override()
    public void onClick(View p_button) {

        // selection
        if (!setSelection((UIBumpSortButton) p_button)) {

            // get opposite current
            BumpSortDirection direction = (m_selectedButton.getSortDirection() == BumpSortDirection.ASCENDING) ? BumpSortDirection.DESCENDING : BumpSortDirection.ASCENDING;

            // set sort direction
            m_selectedButton.setSortDirection(direction);

        }

        // handler
        if (m_changeHandler != null) {
            // Example: with date selected and descending, clicking date flips it to ascending and
            // reports DATE. Clicking views next selects it with its own direction, descending by
            // default, and reports VIEWS. The handler is called in both cases.
            m_changeHandler.onChanged(m_sortType);
        }

    }

}
