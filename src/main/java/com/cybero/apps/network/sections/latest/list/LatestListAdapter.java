/*
 * A list adapter that filters the latest content and picks a row renderer for each item.
 * createList keeps only the five supported content types and then hands them with the ad to the
 * AdContentListAdapter base. getContentView chooses a renderer class from the item's content type.
 * It reuses the recycled view only if it is already that class, and otherwise creates a new one.
 * Simulcast and live-stream videos use the broadcast-channel renderer, while other videos use the
 * standard video renderer, the only one given the auth flag.
 */
package com.cybero.apps.network.sections.latest.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.apps.network.ads.AdContentListAdapter;
import com.cybero.apps.network.common.ui.UIDisplayAd;
import com.cybero.apps.network.sections.latest.list.renderers.UIBroadcastChannelItem;
import com.cybero.apps.network.sections.latest.list.renderers.UIGameItem;
import com.cybero.apps.network.sections.latest.list.renderers.UIPlaylistItem;
import com.cybero.apps.network.sections.latest.list.renderers.UIPromoItem;
import com.cybero.apps.network.sections.latest.list.renderers.UIShowItem;
import com.cybero.apps.network.sections.latest.list.renderers.UIVideoItem;
import com.cybero.content.IContent;
import com.cybero.games.data.Game;
import com.cybero.playlists.data.Playlist;
import com.cybero.promo.data.Promo;
import com.cybero.shows.data.ShowPromo;
import com.cybero.videos.constants.VideoContentType;
import com.cybero.videos.data.Video;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.google.dfp.UIBannerAd;

import java.util.ArrayList;

public class LatestListAdapter extends AdContentListAdapter<IContent>
{
    /**
     * This is applied to standard video rows when they bind. Changing it affects only rows bound
     * afterward; UILatestList updates rows already on screen itself.
     */
    protected boolean m_authenticated;

	public LatestListAdapter( Context context, ArrayList<IContent> content, Ad ad, boolean isAuthenticated )
	{
		super( context, content, ad );

        m_authenticated = isAuthenticated;
	}

    public void setAuthenticated( boolean value )
    {
        m_authenticated = value;
    }

	@Override
	protected UIBannerAd createAdView()
	{
		// Ad rows are inflated from the latest_list_ad_item layout.
		return new UIDisplayAd(m_context).setAdView(R.layout.latest_list_ad_item);
	}
	@Override
	protected View getContentView( int position, View contentView, ViewGroup parent )
	{
		IContent data = m_items.get(position);
		View itemView = null;

		switch( data.getContentType() )
		{
			case GAME:
				// A recycled view is reused only when it is already this renderer, so a row moving
				// between content types gets a fresh view.
				if( contentView != null && contentView instanceof UIGameItem )
					itemView = (UIGameItem)contentView;
				else
					itemView = new UIGameItem(m_context);

				((UIGameItem)itemView).setData((Game)data);
			break;
			case PROMO:
				if( contentView != null && contentView instanceof UIPromoItem )
					itemView = (UIPromoItem)contentView;
				else
					itemView = new UIPromoItem(m_context);

				((UIPromoItem)itemView).setData((Promo)data);
			break;
			case PLAYLIST:
				if( contentView != null && contentView instanceof UIPlaylistItem )
					itemView = (UIPlaylistItem)contentView;
				else
					itemView = new UIPlaylistItem(m_context);

				((UIPlaylistItem)itemView).setData((Playlist)data);
			break;
			case SHOW:
				if( contentView != null && contentView instanceof UIShowItem )
					itemView = (UIShowItem)contentView;
				else
					itemView = new UIShowItem(m_context);

				((UIShowItem)itemView).setData((ShowPromo)data);
			break;
			case VIDEO:
                Video video = (Video)data;

                // Videos whose content type is SIMULCAST or LIVE_STREAM use the broadcast renderer
                // and are not given the auth flag.
                if( video.contentType == VideoContentType.SIMULCAST || video.contentType == VideoContentType.LIVE_STREAM )
                {
                    if( contentView != null && contentView instanceof UIBroadcastChannelItem )
                        itemView = (UIBroadcastChannelItem)contentView;
                    else
                        itemView = new UIBroadcastChannelItem(m_context);

                    ((UIBroadcastChannelItem)itemView).setData((Video)data);
                }
                else
                {
                    if( contentView != null && contentView instanceof UIVideoItem )
                        itemView = (UIVideoItem)contentView;
                    else
                        itemView = new UIVideoItem(m_context);

                    ((UIVideoItem)itemView).setData((Video)data);
                    ((UIVideoItem)itemView).setAuthenticated( m_authenticated );
                }
			break;
		}

		// The result is null for any content type outside the switch; createList admits only the
		// five handled here.
		return itemView;
	}
	/**
	 * Items of any other type are dropped before the base builds its list. For example, [VIDEO,
	 * other, GAME] is passed on as [VIDEO, GAME] along with the ad.
	 */
	@Override
	protected void createList( ArrayList<IContent> content, Ad ad )
	{
		ArrayList<IContent> trimmedItems = new ArrayList<IContent>();

		for( IContent item : content )
		{
			switch( item.getContentType() )
			{
				case GAME:
				case PROMO:
				case PLAYLIST:
				case SHOW:
				case VIDEO:
					trimmedItems.add( item );
				break;
			}
		}

		super.createList(trimmedItems, ad);
	}
}
