/*
 * Shows a modal of actions on one chat user: setData fills in the username, the setters plug in
 * one consumer per action, and open shows the dialog. Each action button hands the current user to
 * its consumer and then closes the dialog. init injects the orientation manager, creates the four
 * nested consumers and binds the views, so the setters only work after it has run. While resumed,
 * the dialog listens for orientation changes and closes itself on a switch to landscape.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users.action;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;
import com.jalsator.ioc.Injection;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationChangedEvent;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIDialog;

import javax.inject.Inject;

public class UIUserActionDialog extends UIDialog {
    protected View m_uiCancelBtn;
    protected View m_uiMentionBtn;
    protected View m_uiMuteBtn;
    protected View m_uiProfileBtn;
    protected View m_uiReportBtn;
    protected TextView m_uiUsernameTxt;

    /**
     * Created once in init; the set...Consumer methods only replace the inner consumer, so the
     * click listeners bound in init reach whatever consumer was set last.
     */
    protected NestedConsumer<User> m_mentionConsumer;
    protected NestedConsumer<User> m_muteConsumer;
    protected NestedConsumer<User> m_profileConsumer;
    protected NestedConsumer<User> m_reportConsumer;

    /**
     * The user shown and passed to the action consumers; it stays null until setData is called.
     */
    protected User m_data;

    @Inject
    protected ScreenOrientationManager m_orientationMgr;

    public UIUserActionDialog(Context context) {
        super(context, R.style.modal_theme);
    }

    /**
     * Reads data.username, so data must be non-null, and the views must already be bound by init.
     */
    public UIUserActionDialog setData(User data) {
        m_data = data;

        m_uiUsernameTxt.setText(m_data.username);

        return this;
    }

    public UIUserActionDialog setMentionConsumer(Consumer<User> consumer) {
        m_mentionConsumer.consumer = consumer;
        return this;
    }

    public UIUserActionDialog setMentionVisible(boolean value) {
        m_uiMentionBtn.setVisibility(value ? View.VISIBLE : View.GONE);
        return this;
    }

    public UIUserActionDialog setMuteConsumer(Consumer<User> consumer) {
        m_muteConsumer.consumer = consumer;
        return this;
    }

    public UIUserActionDialog setProfileConsumer(Consumer<User> consumer) {
        m_profileConsumer.consumer = consumer;
        return this;
    }

    public UIUserActionDialog setReportConsumer(Consumer<User> consumer) {
        m_reportConsumer.consumer = consumer;
        return this;
    }

    /**
     * Returns this so a chain of setters can end by showing the dialog.
     */
    public UIUserActionDialog open() {
        show();

        return this;
    }

    @Override
    protected void init() {
        super.init();

        // Must run before onResume, which uses the injected m_orientationMgr.
        Injection.inject(getContext(), this);

        m_mentionConsumer = new NestedConsumer<>();
        m_muteConsumer = new NestedConsumer<>();
        m_profileConsumer = new NestedConsumer<>();
        m_reportConsumer = new NestedConsumer<>();

        setContentView(R.layout.user_action);

        // Clicks that reach the view with id modal close the dialog without running any action.
        findViewById(com.cybero.apps.network.R.id.modal).setOnClickListener(v -> dismiss());

        m_uiCancelBtn = findViewById(R.id.cancel_btn);
        m_uiCancelBtn.setOnClickListener(v -> dismiss());

        m_uiMentionBtn = findViewById(R.id.mention_btn);
        m_uiMentionBtn.setOnClickListener(v -> {
            // The consumer runs before dismiss, while the dialog is still showing.
            m_mentionConsumer.accept(m_data);
            dismiss();
        });

        m_uiMuteBtn = findViewById(R.id.mute_btn);
        m_uiMuteBtn.setOnClickListener(v -> {
            m_muteConsumer.accept(m_data);
            dismiss();
        });

        m_uiProfileBtn = findViewById(com.cybero.apps.network.R.id.profile_btn);
        m_uiProfileBtn.setOnClickListener(v -> {
            m_profileConsumer.accept(m_data);
            dismiss();
        });

        m_uiReportBtn = findViewById(R.id.report_btn);
        m_uiReportBtn.setOnClickListener(v -> {
            m_reportConsumer.accept(m_data);
            dismiss();
        });

        m_uiUsernameTxt = findViewById(R.id.username_txt);
    }

    /**
     * Only a change to landscape closes the dialog, and it drops the subscription at once rather
     * than waiting for onPause.
     */
    protected void onOrientationChanged(ScreenOrientationChangedEvent event) {
        if (event.current == ScreenOrientation.LANDSCAPE) {
            dismiss();
            m_orientationMgr.off(this);
        }
    }

    @Override
    protected void onPause() {
        // Paired with onResume: off(this) drops the subscription made with this dialog as its key,
        // so a paused dialog reacts to no orientation change.
        m_orientationMgr.off(this);
    }

    @Override
    protected void onResume() {
        m_orientationMgr
                .on(ScreenOrientationChangedEvent.class, this)
                .subscribe(this::onOrientationChanged);
    }
}
