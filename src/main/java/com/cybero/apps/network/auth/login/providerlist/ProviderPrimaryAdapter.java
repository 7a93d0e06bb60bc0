/*
 * Supplies the cells of the primary provider grid, one image per provider. getView reuses a
 * recycled UIProvider when it is given one and otherwise builds a new one, then hands it the
 * provider at that index. The cell looks up the provider's picker image URL and shows or hides its
 * image. It remembers which provider it shows, so binding the same one again skips the lookup.
 */
package com.cybero.apps.network.auth.login.providerlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.jalsator.widget.ArrayListAdapter;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.ProviderUtil;

import java.util.ArrayList;

public class ProviderPrimaryAdapter extends ArrayListAdapter<Provider> { 
    // **********************************************************************************************
    // Constructor
    // **********************************************************************************************
    public ProviderPrimaryAdapter(Context p_context, ArrayList<Provider> p_providers) {
        super(p_context, 0, p_providers);
    }
    
    // **********************************************************************************************
    // Public Methods
    // **********************************************************************************************
    
    @Override
    public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
        UIProvider item;
        // Other view types are not reused, because only a UIProvider has the image view that
        // setData drives.
        if (p_existingView != null && (p_existingView instanceof UIProvider)) {
            item = (UIProvider)p_existingView;
        } else {
            item = new UIProvider(m_context);
        }
        item.setData(m_items.get(p_index));
        return item;
    }
    
    // **********************************************************************************************
    // PRIVATE CLASS
    // **********************************************************************************************
    private static class UIProvider extends UIComponent {
        /**
         * The provider this cell currently shows; setData compares against it by identity.
         */
        private Provider m_data;
        private UIImage m_uiImage;
        
        public UIProvider(Context p_context) {
            super(p_context);
        }
         
        // **********************************************************************************************
        // ACCESSORS
        // **********************************************************************************************
        
        public Provider getData() {
            return m_data;
        }
        
        // **********************************************************************************************
        // MUTATORS
        // **********************************************************************************************
        
        public void setData(Provider p_value) {
            // Identity check: rebinding the same provider object, such as a cell rebound to the
            // position it already shows, skips the URL lookup and the image reload.
            if (p_value != m_data) {
                String imgURL = ProviderUtil.getPickerImageURL(p_value, getContext());
                
                m_data = p_value;
                
                if (imgURL != null) {
                    m_uiImage.setURL(imgURL);
                    m_uiImage.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so a cell without an image keeps its size in the
                    // grid.
                    m_uiImage.setVisibility(View.INVISIBLE);
                }
            }
        }
      
        /** **********************************************************************
         * Called by Constructor
         * **********************************************************************/
        @Override
        protected void init() {
            super.init();
            setContentView(R.layout.auth_primary_list_item);
            
            // The layout's image view must be a UIImage or this cast throws; setData depends on
            // this field.
            m_uiImage = (UIImage)findViewById(R.id.image);
        }
    }

}
