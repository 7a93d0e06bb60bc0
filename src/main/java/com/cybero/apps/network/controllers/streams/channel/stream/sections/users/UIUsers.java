/*
 * Shows the channel's user list under a header that holds the user count and a mute-list button.
 * The component listens to three stores: the channel users, the mute list and the signed-in user.
 * Each listener is registered with on(..., this) and removed with off(this) before the store is
 * replaced, and each change redraws either the count or the mute-list button. Tapping a user
 * unmutes them if they are muted; otherwise it opens an action dialog. setMuteList has to be
 * called before setUser, since drawUserState reads the mute list store once a user has data.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.users;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.users.action.UIUserActionDialog;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.users.header.UIUsersHeader;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.users.list.UIUserList;
import com.cybero.chat.channel.users.ManagedUsersStore;
import com.cybero.chat.user.mutelist.MuteListSource;
import com.jalsator.data.DataStore;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.data.events.ItemRemovedEvent;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;

public class UIUsers extends UIComponent {

    public UIUsers(Context context){ super(context); }
    public UIUsers(Context context, AttributeSet attrs){ super(context, attrs); }
    public UIUsers(Context context, AttributeSet attrs, int defStyle){ super(context, attrs, defStyle); }

    /////////////////
    // VARIABLES
    //

    protected NestedConsumer<User> m_mutedUserConsumer;
    /**
     * These holders are created once in init, and the setters only swap their inner consumer. A
     * dialog that was handed a holder therefore calls whichever consumer was assigned most
     * recently.
     */
    protected NestedConsumer<User> m_profileUserConsumer;
    protected NestedConsumer<User> m_reportUserConsumer;

    /// data
    protected ManagedUsersStore m_data;
    protected DataStore<User> m_user;
    protected MuteListSource m_muteList;

    /// views
    protected UIUsersHeader m_uiHeader;
    protected UIUserList m_uiList;
    protected ViewGroup m_uiUsersContainer;

    //////////////////
    // SETTERS/GETTERS
    //

    public void setData(ManagedUsersStore data) {
        // Drops the listeners this component put on the previous store, so its events stop
        // redrawing this header.
        if(m_data != null)
            m_data.off(this);

        m_data = data;
        m_uiList.setData(data);

        // Draw count
        drawCount();

        // Adds, removes and bulk changes can all change the size, so each of them redraws the
        // count.
        if(m_data != null){
            m_data.on(DataChangedEvent.class, this)
                    .subscribe(e -> drawCount());
            m_data.on(ItemAddedEvent.class, this)
                    .subscribe(e -> drawCount());
            m_data.on(ItemRemovedEvent.class, this)
                    .subscribe(e -> drawCount());
        }
    }

    public void setMutedUserConsumer(Consumer<User> consumer){ m_mutedUserConsumer.consumer = consumer; }
    public void setProfileUserConsumer(Consumer<User> consumer){ m_profileUserConsumer.consumer = consumer; }
    public void setReportUserConsumer(Consumer<User> consumer){ m_reportUserConsumer.consumer = consumer; }

    // data
    public void setMuteList(MuteListSource muteList){
        // Same swap pattern as setData: stop listening to the old mute list, then subscribe to the
        // new one's changes.
        if(m_muteList != null)
            m_muteList.store().off(this);

        m_muteList = muteList;

        if(m_muteList != null){
            m_muteList.store().on(DataChangedEvent.class, this)
                    .subscribe(e -> drawUserState());
            m_muteList.store().on(ItemAddedEvent.class, this)
                    .subscribe(e -> drawUserState());
            m_muteList.store().on(ItemRemovedEvent.class, this)
                    .subscribe(e -> drawUserState());
        }
    }

    public void setMuteListAction(Action action){
        m_uiHeader.setMuteListAction(action);
    }

    public void setUser(DataStore<User> user){
        // Passing the same store again neither resubscribes nor redraws.
        if(user != m_user){
            if(m_user != null)
                m_user.off(this);

            m_user = user;
            // Redraws straight away so the header matches the new user before any event arrives;
            // only DataChangedEvent is watched, because visibility depends on hasData.
            drawUserState();

            if(m_user != null)
                m_user.on(DataChangedEvent.class, this)
                        .subscribe(e -> drawUserState());
        }
    }

    /////////////////////
    // METHODS
    //

    protected void drawCount(){
        // A null store shows a count of 0.
        m_uiHeader.setCount(m_data == null ? 0 : m_data.size());
    }

    protected void drawUserState(){
        // The button is visible only when a user store is set, has data, and the mute list holds
        // at least one user; e.g. a loaded user with 2 muted gives visible, with 0 muted gives
        // hidden.
        m_uiHeader.setMuteListVisible(
                m_user != null &&
                        m_user.hasData() &&
                        m_muteList.store().size() > 0);
    }

    /////////////////////
    // UICOMPONENT
    //

    @Override
    protected void init(){
        super.init();

        // Inflate layout
        setContentView(R.layout.users);

        // Init variable
        m_mutedUserConsumer = new NestedConsumer<>();
        m_profileUserConsumer = new NestedConsumer<>();
        m_reportUserConsumer = new NestedConsumer<>();

        // Init views
        m_uiHeader = (UIUsersHeader) findViewById(R.id.header);

        m_uiList = (UIUserList) findViewById(com.cybero.apps.network.R.id.users);
        m_uiList.setUserConsumer(user -> {
            // If user is muted, unmute them
            if(m_muteList.store().has(user))
                toggleUserMute(user);
                // If user is not muted, present them w/ the mute action sheet
            else {
                // The mention action is hidden, and a mute choice goes through toggleUserMute so
                // the mute consumer still fires.
                new UIUserActionDialog(getContext())
                        .setData(user)
                        .setMentionVisible(false)
                        .setMuteConsumer(this::toggleUserMute)
                        .setProfileConsumer(m_profileUserConsumer)
                        .setReportConsumer(m_reportUserConsumer)
                        .open();
            }
        });

        m_uiUsersContainer = (ViewGroup) findViewById(R.id.users_container);
    }

    /**
     * Removes the user if present; otherwise adds them and notifies the mute consumer, so unmuting
     * notifies nobody. Either store change then redraws the header through the listeners set in
     * setMuteList.
     */
    protected void toggleUserMute(User user){
        if(m_muteList.store().has(user))
            m_muteList.store().remove(user);
        else {
            m_muteList.store().add(user);

            m_mutedUserConsumer.accept(user);
        }
    }
}
