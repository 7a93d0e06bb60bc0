/*
 * Maintains a filtered, alphabetically ordered view of a shared user list and republishes that
 * view's change events on itself, acting as an event bus for list UIs. Only users passing
 * canAddUser are kept; by default these are users whose session has not expired. The Builder
 * assigns the all-users, muted-users and current-user stores plus a UsersHelper, then calls init,
 * which subscribes to them. Item events on the all-users store patch the view one user at a time,
 * while a whole-data change rebuilds it through refresh. Mute and current-user changes do not
 * change membership; they only push rows again so views re-read isActionable and isMuted.
 */
package com.cybero.chat.channel.users;

import com.cybero.account.data.User;
import com.jalsator.data.DataStore;
import com.jalsator.data.UIDListStore;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.data.events.ItemChangedEvent;
import com.jalsator.data.events.ItemRemovedEvent;
import com.jalsator.events.RxBus;

import java.util.ArrayList;
import java.util.Collections;

public class ManagedUsersStore extends RxBus
{

    //////////////////////////////////////////////////////////////////
    // VARIABLES
    //////////////////////////////////////////////////////////////////

    protected UIDListStore<User> m_allUsers;
    protected UIDListStore<User> m_mutedUsers;
    protected DataStore<User> m_user;
    protected UsersHelper m_usersHelper;
    /**
     * Subset of m_allUsers accepted by canAddUser, ordered by lowercase username; every index
     * taken by get, isActionable and isMuted is a position in this list.
     */
    protected UIDListStore<User> m_filteredUsers;


    //////////////////////////////////////////////////////////////////
    // LIFECYCLE
    //////////////////////////////////////////////////////////////////

    protected ManagedUsersStore()
    {
        super();

        m_filteredUsers = new UIDListStore<>();
        // Each of the four event kinds from the filtered list is reposted on this bus, so
        // subscribers see the filtered view, never raw m_allUsers events.
        m_filteredUsers.on(DataChangedEvent.class, this).subscribe(this::post);
        m_filteredUsers.on(ItemAddedEvent.class, this).subscribe(this::post);
        m_filteredUsers.on(ItemRemovedEvent.class, this).subscribe(this::post);
        m_filteredUsers.on(ItemChangedEvent.class, this).subscribe(this::post);
    }


    //////////////////////////////////////////////////////////////////
    // METHODS
    //////////////////////////////////////////////////////////////////

    /**
     * Gets the user at the specified index.
     */
    public User get(int index)
    {
        return m_filteredUsers.get(index);
    }

    /**
     * Gets whether or not the user can be acted upon.
     */
    public boolean isActionable(int index)
    {
        // False while no current user is loaded, and false for the row holding the current user,
        // whose uid UsersHelper compares ignoring case.
        return (m_user.hasData()) && (!m_usersHelper.isSelf(get(index).uid));
    }

    /**
     * Gets whether or not the user is muted.
     */
    public boolean isMuted(int index)
    {
        return (m_usersHelper.isMuted(get(index).uid))
                && (m_user.hasData());
    }

    public int size()
    {
        return m_filteredUsers.size();
    }

    /**
     * SUBCLASS TODO: override to determine which users should be added.
     */
    protected boolean canAddUser(User user)
    {
        // The filter consulted by refresh, onUserItemAdded and onUserItemChanged; a user whose
        // session has expired is left out.
        return m_usersHelper.isOnline(user.session);
    }

    protected void forceRefresh()
    {
        //force refresh
        if (m_filteredUsers.size() > 0)
        {
            // Setting the list to a copy of its own contents keeps membership and order but
            // republishes it; an empty list is skipped because it has no rows to redraw.
            m_filteredUsers.set(m_filteredUsers.toArrayList());
        }
    }

    /**
     * Needs every store field and m_usersHelper assigned first, as Builder.build does before
     * calling it.
     */
    protected void init()
    {
        //user store
        m_user.on(DataChangedEvent.class, this).subscribe(e -> forceRefresh());

        //muted user store
        m_mutedUsers.on(ItemAddedEvent.class, this).subscribe(this::onUserMuted);
        m_mutedUsers.on(ItemRemovedEvent.class, this).subscribe(this::onUserUnmuted);
        m_mutedUsers.on(DataChangedEvent.class, this).subscribe(e -> forceRefresh());

        //user stream
        m_allUsers.on(ItemAddedEvent.class, this).subscribe(this::onUserItemAdded);
        m_allUsers.on(ItemChangedEvent.class, this).subscribe(this::onUserItemChanged);
        m_allUsers.on(ItemRemovedEvent.class, this).subscribe(this::onUserItemRemoved);
        m_allUsers.on(DataChangedEvent.class, this).subscribe(e -> refresh());
    }

    protected void insertUser(User user)
    {
        //find based on username
        int index = 0;
        // Linear scan for the first entry whose lowercase name sorts after the new one, so ties go
        // after existing entries. Example: with amy, bob, cal, inserting Bob steps past amy and
        // bob (compare is zero) and stops at index 2.
        while ((index < m_filteredUsers.size()) && (user.username.toLowerCase().compareTo(m_filteredUsers.get(index).username.toLowerCase()) >= 0))
        {
            index++;
        }

        m_filteredUsers.add(index, user);
    }

    protected void refresh()
    {
        int size = m_filteredUsers.size();
        ArrayList<User> filteredUsers = new ArrayList<>();
        boolean hasDiff = false;

        // Builds the accepted list in m_allUsers order and notes any accepted user not already
        // shown.
        for (int i = 0; i < m_allUsers.size(); i++)
        {
            //user
            User user = m_allUsers.get(i);

            //can add
            if (canAddUser(user))
            {
                //is diff
                if (!m_filteredUsers.has(user))
                {
                    hasDiff = true;
                }

                filteredUsers.add(user);
            }
        }

        //has diff
        if (size != filteredUsers.size() || hasDiff)
        {
            //sort by lowercase username
            Collections.sort(filteredUsers, (left, right) -> left.username.toLowerCase().compareTo(right.username.toLowerCase()));

            //update
            m_filteredUsers.set(filteredUsers);
        }
    }

    protected void onUserItemAdded(ItemAddedEvent<User, Integer> event)
    {
        //TODO optimize (invoke set to prevent multiple dispatches)
        User user = event.data;

        //can add
        if (canAddUser(user))
        {
            insertUser(user);
        }
    }

    protected void onUserItemChanged(ItemChangedEvent<User, Integer> event)
    {
        //TODO optimize (invoke set to prevent multiple dispatches)
        User user = event.current;

        //can add
        if (canAddUser(user))
        {
            //has user
            if (!m_filteredUsers.has(user))
            {
                insertUser(user);
            }
            else
            {
                // Already shown: the user is handed to set rather than reinserted, so its position
                // is not recomputed here even if the username changed.
                m_filteredUsers.set(user);
            }
        }
        //cannot add
        else if (m_filteredUsers.has(user))
        {
            // A shown user who stops passing the filter, for example after the session expires,
            // drops out.
            m_filteredUsers.remove(user);
        }
    }

    protected void onUserItemRemoved(ItemRemovedEvent<User, Integer> event)
    {
        //TODO optimize (invoke set to prevent multiple dispatches)
        User user = event.data;
        // Removed without consulting canAddUser, since the user is gone from the source list.
        m_filteredUsers.remove(user);
    }

    protected void onUserMuted(ItemAddedEvent<User, Integer> event)
    {
        //TODO optimize (invoke set to prevent multiple dispatches)
        User user = event.data;
        // Muting does not change membership; setting the user again lets rows re-read isMuted.
        m_filteredUsers.set(user);
    }

    protected void onUserUnmuted(ItemRemovedEvent<User, Integer> event)
    {
        //TODO optimize (invoke set to prevent multiple dispatches)
        User user = event.data;
        m_filteredUsers.set(user);
    }


    //////////////////////////////////////////////////////////////////
    // NESTED CLASSES
    //////////////////////////////////////////////////////////////////

    public static class Builder
    {
        protected UIDListStore<User> m_mutedUsers;
        protected DataStore<User> m_user;
        protected UIDListStore<User> m_users;
        protected UsersHelper m_usersHelper;

        public Builder setMutedUsers(UIDListStore<User> mutedUsers)
        {
            m_mutedUsers = mutedUsers;
            return this;
        }

        public Builder setUser(DataStore<User> user)
        {
            m_user = user;
            return this;
        }

        public Builder setUsers(UIDListStore<User> users)
        {
            m_users = users;
            return this;
        }

        public Builder setUsersHelper(UsersHelper usersHelper)
        {
            m_usersHelper = usersHelper;
            return this;
        }

        public ManagedUsersStore build()
        {
            ManagedUsersStore instance = new ManagedUsersStore();
            // init runs last because it subscribes to the stores assigned just above.
            instance.m_allUsers = m_users;
            instance.m_mutedUsers = m_mutedUsers;
            instance.m_user = m_user;
            instance.m_usersHelper = m_usersHelper;
            instance.init();
            return instance;
        }

    }

}
