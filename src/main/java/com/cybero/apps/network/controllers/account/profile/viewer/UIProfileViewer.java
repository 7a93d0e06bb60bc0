/*
 * Displays a read-only user profile. setData hides optional rows that have no data, formats the
 * join and last-visit times and the post count, and renders sites as clickable links. The edit
 * button starts hidden: setEditable shows it and setEditAction sends its clicks to a given Action.
 * reset scrolls the content back to the top.
 */
package com.cybero.apps.network.controllers.account.profile.viewer;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cybero.account.data.ManagedUser;
import com.cybero.apps.network.R;
import com.cybero.apps.network.formatters.TimeFormatter;
import com.jalsator.utils.TextViewUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class UIProfileViewer extends UIComponent {

    protected TextView m_uiBioTxt;
    protected TextView m_uiJoinedTxt;
    protected TextView m_uiLastVisitedTxt;
    protected TextView m_uiFavoriteShowTxt;
    protected TextView m_uiLocationTxt;
    protected TextView m_uiNameTxt;
    protected TextView m_uiPostCountTxt;
    protected ArrayList<TextView> m_urlViews;
    protected TextView m_uiUsernameTxt;
    protected View m_uiEditBtn;
    protected UIRemoteImage m_uiBgrnd;
    protected ScrollView m_uiScrollView;

    public UIProfileViewer(Context context) {
        super(context);
    }

    public UIProfileViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIProfileViewer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Needs non-null sites and colorValue, because Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public UIProfileViewer setData(ManagedUser value) {
        Context ctx = getContext();
        ArrayList<String> urls = value.sites;

        // Visibility follows hasData rather than the formatted text, so the favourite-show row is
        // hidden when the show is empty even though its label template has text.
        setText(m_uiBioTxt, value.bio, !TextUtils.isEmpty(value.bio));
        setText(m_uiFavoriteShowTxt, String.format(ctx.getString(R.string.account_profile_favoriteshow_label), value.favoriteShow), !TextUtils.isEmpty(value.favoriteShow));

        if (TextUtils.isEmpty(value.hometown)) {
            m_uiLocationTxt.setVisibility(View.GONE);
        }
        else {
            m_uiLocationTxt.setText(value.hometown);
            m_uiLocationTxt.setVisibility(View.VISIBLE);
        }

        // Shown when either name part is non-empty, with the two parts joined by a single space.
        setText(m_uiNameTxt, value.firstName + " " + value.lastName, !TextUtils.isEmpty(value.firstName) || !TextUtils.isEmpty(value.lastName));

        m_uiBgrnd.setUrl(value.posterValue);
        m_uiJoinedTxt.setText(String.format(ctx.getString(R.string.account_profile_joined), TimeFormatter.get(ctx, value.joined)));

        // A lastSeen of zero or below hides the last-visited row instead of formatting a time.
        if (value.lastSeen > 0) {
            m_uiLastVisitedTxt.setVisibility(View.VISIBLE);
            m_uiLastVisitedTxt.setText(String.format(ctx.getString(R.string.account_profile_lastvisited), TimeFormatter.get(ctx, value.lastSeen)));
        } else {
            m_uiLastVisitedTxt.setVisibility(View.GONE);
        }

        // Grouping uses the US locale whatever the device locale is, so 12345 shows as 12,345.
        m_uiPostCountTxt.setText(String.format(ctx.getString(R.string.account_profile_postcount), NumberFormat.getNumberInstance(Locale.US).format(value.postCount)));
        m_uiUsernameTxt.setText("@"+value.username);
        m_uiUsernameTxt.setTextColor(Color.parseColor(value.colorValue));

        for (int i=0; i<m_urlViews.size(); i++) {
            if (urls.size()>i) {
                // escape the site so it cannot inject markup into the link
                String site = TextUtils.htmlEncode(String.valueOf(urls.get(i)));
                // The escaped site serves as both the href and the link text. Html.fromHtml turns
                // the anchor into a URL span, which LinkMovementMethod makes clickable.
                String url = "<a href=\""+site+"\">"+site+"</a>";
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(url));

                m_urlViews.get(i).setText(TextViewUtil.removeURLUnderlines(spannable));
                m_urlViews.get(i).setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Unused site slots are cleared so text from a previously shown profile does not
                // remain.
                m_urlViews.get(i).setText("");
            }
        }

        return this;
    }

    public UIProfileViewer setEditable(boolean value) {
        m_uiEditBtn.setVisibility(value ? View.VISIBLE : View.GONE);

        return this;
    }

    /**
     * Each call replaces the click listener, and value must be non-null by the time the button is
     * clicked.
     */
    public UIProfileViewer setEditAction(Action value) {
        m_uiEditBtn.setOnClickListener(v -> value.perform());

        return this;
    }

    public UIProfileViewer reset() {
        m_uiScrollView.setScrollY(0);

        return this;
    }

    protected void init() {
        super.init();

        setContentView(R.layout.account_profile_viewer);

        m_urlViews = new ArrayList<>();
        m_urlViews.add((TextView) findViewById(R.id.site1_txt));
        m_urlViews.add((TextView) findViewById(R.id.site2_txt));
        m_urlViews.add((TextView) findViewById(R.id.site3_txt));

        m_uiBgrnd = (UIRemoteImage) findViewById(R.id.bgrnd);
        m_uiBioTxt = (TextView) findViewById(R.id.bio_txt);

        m_uiEditBtn = findViewById(R.id.edit_btn);
        // Hidden until setEditable(true) is called.
        m_uiEditBtn.setVisibility(View.GONE);

        m_uiFavoriteShowTxt = (TextView) findViewById(R.id.favoriteshow_txt);
        m_uiJoinedTxt = (TextView) findViewById(R.id.joined_txt);
        m_uiLastVisitedTxt = (TextView) findViewById(R.id.lastvisited_txt);
        m_uiLocationTxt = (TextView) findViewById(R.id.location_txt);
        m_uiNameTxt = (TextView) findViewById(R.id.name_txt);
        m_uiPostCountTxt = (TextView) findViewById(R.id.postcount_txt);

        // This is cast to ScrollView, unlike in the editor, where only View methods are needed.
        m_uiScrollView = (ScrollView) findViewById(R.id.scrollview);

        m_uiUsernameTxt = (TextView) findViewById(R.id.username_txt);

    }

    /**
     * When hasData is false the view keeps its old text and is only hidden.
     */
    protected void setText(TextView view, String text, boolean hasData) {
        if (hasData) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
