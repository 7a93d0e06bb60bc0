/*
 * Renders one bump as a list row. init() loads the row layout and finds the author block and the
 * text and rating views, and setData() copies the bump's author, creation date, title, rating and
 * view count into them. The row keeps the Bump it shows so click handlers can read it back with
 * getData(). Adapters reuse rows, so setData is built to be called repeatedly on the same
 * instance, and setAuthorVisible shows or hides the whole author block.
 */
package com.cybero.apps.network.sections.bumps.ui.common;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.cybero.apps.network.R;
import com.cybero.bumps.data.Bump;
import com.jalsator.utils.NumberStringUtil;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;

public class UIBumpListItem extends UIComponent {
    
    //--------------------------------------------------------------------------
    //
    //  Private Properties
    //
    //--------------------------------------------------------------------------
    
    protected Bump m_data;

    /**
     * Container around the author text; setAuthorVisible toggles it as a whole.
     */
    protected View m_uiAuthor;
    protected UIText m_uiAuthorTxt;
    protected UIText m_uiCreatedTxt;
    protected RatingBar m_uiRating;
    protected UIText m_uiTitleTxt;
    protected UIText m_uiViewsTxt;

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
    public UIBumpListItem(Context p_context) {

        super(p_context);

    }
    
    /**
     * Constructor
     * 
     * @param p_context
     * @param p_attrs
     */
    public UIBumpListItem(Context p_context, AttributeSet p_attrs) {
        
        this(p_context, p_attrs, 0);
        
    }
    
    /**
     * Constructor
     * 
     * @param p_context
     * @param p_attrs
     * @param p_defStyle
     */
    public UIBumpListItem(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        
        super(p_context, p_attrs, p_defStyle);
        
    }
    
    //--------------------------------------------------------------------------
    //
    //  Accessor / Mutator Methods
    //
    //--------------------------------------------------------------------------
    
    /**
     * getData
     * 
     * @return
     */
    public Bump getData() { return m_data; }
    
    /**
     * setData
     * 
     * @param p_value
     */
    public void setData (Bump p_value) {
        
        // This is an identity check, not equals: the labels and rating are rewritten only when a
        // different Bump object arrives, so rebinding the same object skips that work. The view
        // count below this block is set on every call, even for the same object, so a refresh
        // through the adapter still shows a changed count.
        if (p_value != m_data) {
            
            // data
            m_data = p_value;
            
            // labels
            m_uiAuthorTxt.setText(p_value.author.toUpperCase());
            // The M/d/yy pattern gives month and day without zero padding, followed by the last
            // two digits of the year.
            m_uiCreatedTxt.setText(DateFormat.format("M/d/yy", p_value.created));
            // The title is upper-cased like the author. The rating that follows is halved before
            // it reaches the bar, so a stored rating of 7 shows as 3.5.
            m_uiTitleTxt.setText(p_value.title.toUpperCase());
            
            // rating
            m_uiRating.setRating(p_value.rating / 2.0F);
            
        }
        
        // views
        m_uiViewsTxt.setText(NumberStringUtil.abbreviate(p_value.views));        
        
    }

    /**
     * setAuthorVisible
     * @param p_value
     */
    public void setAuthorVisible(boolean p_value) {

        // GONE rather than INVISIBLE, so a hidden author block takes no space in the row.
        m_uiAuthor.setVisibility((p_value) ? View.VISIBLE : View.GONE);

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
        
        // layout
        setContentView(R.layout.bumps_list_item);
        
        // m_uiAuthor
        m_uiAuthor = findViewById(R.id.author);

        // m_uiAuthorTxt
        m_uiAuthorTxt = (UIText) findViewById(R.id.authorTxt);
        
        // m_uiCreatedTxt
        m_uiCreatedTxt = (UIText) findViewById(R.id.createdTxt);
        
        // m_uiRating
        m_uiRating = (RatingBar) findViewById(R.id.rating);
        
        // m_uiTitleTxt
        m_uiTitleTxt = (UIText) findViewById(R.id.titleTxt);
        
        // m_uiViewsTxt
        m_uiViewsTxt = (UIText) findViewById(R.id.viewsTxt);
        
    }
    
}
