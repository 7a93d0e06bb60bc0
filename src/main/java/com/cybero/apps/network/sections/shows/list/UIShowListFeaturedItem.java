/*
 * Row for the featured video at the top of the shows list. setData fills in the title, collection
 * title, image and new badge, and shows a lock icon when the video requires auth and the user is
 * not authenticated. setAuthenticated recomputes only that icon. Tapping the row opens the video's
 * playback route with a referrer bundle.
 */
package com.cybero.apps.network.sections.shows.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.jalsator.routing.Router;
import com.jalsator.utils.DateUtil;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.google.inject.Inject;
import com.valdano.video.analytics.Referrer;

public class UIShowListFeaturedItem extends UIComponent
{
	@Inject protected Model m_model;
	@Inject protected Router m_router;
	
    protected boolean m_authenticated;
    protected Video m_data;
    protected View m_uiAuthIcon;
    protected TextView m_uiCollectionTitleTxt;
    protected View m_uiContainer;
    protected UIImage m_uiImage;
    protected View m_uiNewTxt;
    protected TextView m_uiTitleTxt;
    
    public UIShowListFeaturedItem(Context p_context)
    {
        super(p_context);
    }

    public void setAuthenticated(boolean p_value)
    {
        if (p_value != m_authenticated)
        {
            m_authenticated = p_value;
            
            // Before setData there is nothing to evaluate; setData applies the stored flag itself.
            if (m_data != null)
            {
                m_uiAuthIcon.setVisibility(m_data.requiresAuth && !m_authenticated ? View.VISIBLE : View.GONE);
            }
        }
    }

    public Video getData()
    {
        return m_data;
    }

    public void setData(Video p_value)
    {
    	boolean isNew = false;
        
        // With no published date the new badge stays hidden.
        if (p_value.publishedDate != null)
        {
        	// The age limit comes from the shared model config.
        	isNew = DateUtil.isLessThanNumOfDaysOld(p_value.publishedDate, m_model.config.latest.daysUntilOld);
        }
    	
        m_data = p_value;
        m_uiAuthIcon.setVisibility(p_value.requiresAuth && !m_authenticated ? View.VISIBLE : View.GONE);
        // collectionTitle and title must be non-null; both are upper-cased for display.
        m_uiCollectionTitleTxt.setText(p_value.collectionTitle.toUpperCase());
        m_uiImage.setURL(p_value.imageURL);
        m_uiTitleTxt.setText(p_value.title.toUpperCase());
        m_uiNewTxt.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void init()
    {
        super.init();
        
        setContentView(R.layout.show_list_featured_item);

        m_uiAuthIcon = findViewById(R.id.authIcon);
        m_uiCollectionTitleTxt = (TextView)findViewById(R.id.collectionTitleTxt);
        m_uiImage = (UIImage)findViewById(R.id.image);
        m_uiNewTxt = findViewById(R.id.newTxt);
        m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);

        m_uiContainer = findViewById(R.id.container);
        m_uiContainer.setOnClickListener(new OnClickListener() {
            public void onClick(View view)
            {
                // Assumes setData has run, since m_data supplies the playback ID.
                Bundle args = new Bundle();
                args.putParcelable("referrer", new Referrer("shows", "home", "shows")); 
                
                m_router.open("video/" + m_data.playbackID, args);
            }
        });
    }
}
