/*
 * Row view for one playlist in a show's details. setData fills the images and the upper-cased
 * title. setColorTweens attaches a highlight tween and a text tween, and setTweenValue advances
 * both together before repainting through setColors. Clicking the row asks the injected router to
 * open that playlist's route. init must run before setData or setColors, because both write to the
 * views that init looks up.
 */
package com.cybero.apps.network.sections.shows.details.playlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.ITweenable;
import com.cybero.playlists.data.Playlist;
import com.jalsator.routing.Router;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.jalsator.widget.UIText;
import com.google.inject.Inject;

public class UIPlaylistItem extends UIComponent implements ITweenable {

    // State -------------------------------------------------------------------------------------------------------------------------------------------------------

    protected Playlist m_data;
    /**
     * Drives the subtitle color. It is the only tween this item registers with as a listener.
     */
    protected ColorTween m_highlightColor;
    /**
     * Drives the divider background and the title color. It is advanced by hand alongside the
     * highlight tween.
     */
    protected ColorTween m_textColor;
    @Inject protected Router m_router;

    // Display Objects.

    protected View m_uiDiv;
    protected UIImage m_uiImage;
    protected UIText m_uiPlaylistSubTitle;
    protected UIImage m_uiPoster;
    protected TextView m_uiTitleTxt;

    public UIPlaylistItem(Context a_context) {
        super(a_context);
    }

    public Playlist getData() {
        return m_data;
    }

    /**
     * Expects init to have bound the three views. The title is stored in upper case, so "Best Of"
     * displays as "BEST OF".
     */
    public void setData(Playlist a_value) {
        m_data = a_value;

        m_uiImage.setURL(a_value.videoImageURL);
        m_uiPoster.setURL(a_value.imageURL);
        m_uiTitleTxt.setText(a_value.title.toUpperCase());
    }

    // ITweenable --------------------------------------------------------------------------------------------------------------------------------------------------

    public void setTweenValue(float a_value) {
        // Until setColorTweens has run there is nothing to advance, so tween updates are ignored.
        if (m_highlightColor == null) return;

        m_highlightColor.setValue(a_value);
        m_textColor.setValue(a_value);

        setColors();
    }

    // Methods -----------------------------------------------------------------------------------------------------------------------------------------------------

    public void setColorTweens(ColorTween a_highlightTween, ColorTween a_txtTween) {

        // Only the highlight tween gets this item as a listener. The text tween changes only when
        // setTweenValue pushes the same value into it.
        m_highlightColor = a_highlightTween;
        m_highlightColor.registerListener(this);

        m_textColor = a_txtTween;

        // Paints the new colors at once, rather than waiting for the next tween step.
        setColors();
    }
    
    // Protected Methods -------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void init () {
        super.init();

        setContentView(R.layout.show_details_playlist_item);

        // Wire Up UI Members.

        m_uiDiv = findViewById(R.id.div);
        m_uiImage = (UIImage) findViewById(R.id.image);
        m_uiPoster = (UIImage) findViewById(R.id.poster);
        m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
        m_uiPlaylistSubTitle = (UIText) findViewById(R.id.playlistSubTitle);

        setOnClickListener (new OnClickListener() {
            @Override
            public void onClick (View a_v) {
                // Builds the route from the data current at click time. For example, ID 42 opens
                // "playlists/42", so setData must have been called before any click.
                m_router.open("playlists/"+getData().ID);
            }
        });
    }

    /**
     * Reads both tweens without a null check, so callers reach it only after setColorTweens. The
     * divider shares the text color, not the highlight color.
     */
    protected void setColors() {
        m_uiDiv.setBackgroundColor(m_textColor.getColor());
        m_uiPlaylistSubTitle.setTextColor(m_highlightColor.getColor());
        m_uiTitleTxt.setTextColor(m_textColor.getColor());
    }
}
