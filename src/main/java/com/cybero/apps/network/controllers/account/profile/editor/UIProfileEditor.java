/*
 * Edits a user's profile. setData fills the text fields, the background pager and the username
 * styling from a ManagedUser. onSaveClicked builds a new ManagedUser from the edited values and
 * hands it to the stored consumer. The email field is revalidated on every change, and the result
 * drives the error text, the field background and whether save is enabled. Call setBackgrounds
 * before setData so the selector can locate the user's poster key.
 */
package com.cybero.apps.network.controllers.account.profile.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.account.data.ManagedUser;
import com.cybero.account.data.User;
import com.cybero.account.data.UserProfileBackground;
import com.cybero.apps.network.R;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.validators.EmailValidator;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIProfileEditor extends UIComponent {

    protected User m_data;
    protected TextView m_uiBioTxt;
    protected TextView m_uiFirstnameTxt;
    protected TextView m_uiLastnameTxt;
    protected TextView m_uiEmailTitle;
    protected TextView m_uiEmailTxt;
    protected TextView m_uiEmailErrorTxt;
    protected TextView m_uiFavoriteShowTxt;
    protected TextView m_uiLocationTxt;
    protected ArrayList<TextView> m_urlViews;
    protected TextView m_uiUsernameTxt;
    /**
     * setConsumer swaps the inner consumer, and onSaveClicked always calls accept on this wrapper.
     */
    protected NestedConsumer<ManagedUser> m_consumer;

    protected View m_uiSaveBtn;
    protected View m_uiScrollView;
    protected UIProfileBackgroundSelector m_uiBgrnds;

    public UIProfileEditor(Context context) {
        super(context);
    }

    public UIProfileEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIProfileEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UIProfileEditor setBackgrounds(ArrayList<UserProfileBackground> value) {
        m_uiBgrnds.setData(value);

        return this;
    }

    public UIProfileEditor setConsumer(Consumer<ManagedUser> value) {
        m_consumer.consumer = value;

        return this;
    }

    /**
     * Needs non-null sites and colorValue, because Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public UIProfileEditor setData(ManagedUser value) {
        ArrayList<String> urls = value.sites;
        int urlCount = urls.size();

        // Assigned before the fields are filled, because filling m_uiEmailTxt fires the email
        // watcher, which reads m_data.email.
        m_data = value;

        // The selector ignores the key until it has a list, which is why setBackgrounds must come
        // first.
        m_uiBgrnds.setBackground(value.poster);

        setText(m_uiBioTxt, value.bio);
        setText(m_uiEmailTxt, value.email);
        setText(m_uiFavoriteShowTxt, value.favoriteShow);
        setText(m_uiFirstnameTxt, value.firstName);
        setText(m_uiLastnameTxt, value.lastName);
        setText(m_uiLocationTxt, value.hometown);
        m_uiUsernameTxt.setText("@"+value.username);
        m_uiUsernameTxt.setTextColor(Color.parseColor(value.colorValue));

        // Fills the site fields in order and blanks the rest, and sites beyond the number of
        // fields are not shown. Example: two sites leave the third field empty.
        for (int i=0; i<m_urlViews.size(); i++) {
            m_urlViews.get(i).setText(urlCount>i ? urls.get(i) : "");
        }

        return this;
    }

    /**
     * Scrolls the form back to the top.
     */
    public UIProfileEditor reset() {
        m_uiScrollView.setScrollY(0);

        return this;
    }

    protected void init() {
        super.init();

        setContentView(R.layout.account_profile_editor);

        // Created here so setConsumer can be called at any time after init.
        m_consumer = new NestedConsumer<>();

        m_urlViews = new ArrayList<>();
        // This order decides which site index each field shows and the order sites are saved in.
        m_urlViews.add((TextView) findViewById(R.id.site1_txt));
        m_urlViews.add((TextView) findViewById(R.id.site2_txt));
        m_urlViews.add((TextView) findViewById(R.id.site3_txt));

        m_uiBgrnds = (UIProfileBackgroundSelector) findViewById(R.id.bgrnds);
        m_uiBioTxt = (TextView) findViewById(R.id.bio_txt);
        m_uiFavoriteShowTxt = (TextView) findViewById(R.id.favoriteshow_txt);
        m_uiFirstnameTxt = (TextView) findViewById(R.id.firstname_txt);

        m_uiEmailTitle = (TextView) findViewById(R.id.email_title);
        m_uiEmailTxt = (TextView) findViewById(R.id.email_txt);
        m_uiEmailTitle.setText(Html.fromHtml(getContext().getString(R.string.account_profile_email)));
        m_uiEmailTitle.setText(R.string.account_profile_email);

        // Each text change revalidates with updateUI true, so the save button follows validity
        // while the user types.
        m_uiEmailTxt.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEmail(true);
            }

        });

        m_uiEmailErrorTxt = (TextView) findViewById(R.id.email_error_txt);
        m_uiLastnameTxt = (TextView) findViewById(R.id.lastname_txt);
        m_uiLocationTxt = (TextView) findViewById(R.id.location_txt);

        m_uiSaveBtn = findViewById(R.id.save_btn);
        m_uiSaveBtn.setOnClickListener(v -> onSaveClicked());

        m_uiScrollView = findViewById(R.id.scrollview);

        m_uiUsernameTxt = (TextView) findViewById(R.id.username_txt);
    }

    /**
     * Shows an empty string for null or empty text.
     */
    protected void setText(TextView view, String text) {
        view.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    protected boolean validateEmail(boolean updateUI) {
        String email = m_uiEmailTxt.getText().toString();
        Resources res = getResources();
        boolean willProceed = true;
        String errorMessage = "";

        if (email.isEmpty()) {
            if (!TextUtils.isEmpty(m_data.email)) {
                willProceed = false;

                errorMessage = res.getString(R.string.account_error_email_invalid);
            }
        }
        else if (!EmailValidator.validate(email)) {
            willProceed = false;

            errorMessage = res.getString(R.string.account_error_email_invalid);
        }

        if (updateUI) {
            m_uiEmailErrorTxt.setText(errorMessage);
            m_uiEmailTxt.setBackgroundResource(willProceed ? R.drawable.profile_edit_text_bg : R.drawable.profile_edit_text_email_error_bg);
            m_uiSaveBtn.setEnabled(willProceed);
        }

        return willProceed;
    }

    /**
     * Starts from a copy of m_data made by the ManagedUser copy constructor, then overwrites the
     * edited fields, so fields this form does not show carry over unchanged.
     */
    protected void onSaveClicked() {
        if (m_data == null) {
            return;
        }

        ManagedUser user = new ManagedUser(m_data);

        user.bio = m_uiBioTxt.getText().toString();
        user.favoriteShow = m_uiFavoriteShowTxt.getText().toString();
        user.firstName = m_uiFirstnameTxt.getText().toString();
        user.email = m_uiEmailTxt.getText().toString();
        user.lastName = m_uiLastnameTxt.getText().toString();
        user.hometown = m_uiLocationTxt.getText().toString();
        // The poster key comes from whichever background page is currently shown.
        user.poster = m_uiBgrnds.getSelection().key;

        // sites is emptied and refilled from the non-empty fields only, so blanks are dropped and
        // later sites move up. Example: fields x, empty, y save as [x, y].
        user.sites.clear();

        for (int i=0; i<m_urlViews.size(); i++) {
            CharSequence urlChars = m_urlViews.get(i).getText();

            if (!TextUtils.isEmpty(urlChars)) {
                user.sites.add(urlChars.toString());
            }
        }

        m_consumer.accept(user);
    }

}
