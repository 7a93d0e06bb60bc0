/*
 * Keeps a filtered, observable view of a chat message list that drops messages from muted senders
 * and re-posts the view's change events on its own bus. Builder.build wires in the source
 * messages, muted users, current user and users helper, then init subscribes to them. Source
 * additions and removals update the view one item at a time, while mute-list changes or whole-list
 * replacements rebuild it through refreshMessages. Changes to the current user re-set messages
 * that mention that user's name, and index-based accessors read the view.
 */
package com.cybero.chat.channel.messages;

import com.cybero.account.data.User;
import com.cybero.chat.channel.users.UsersHelper;
import com.jalsator.data.DataStore;
import com.jalsator.data.UIDListStore;
import com.jalsator.data.events.DataChangedEvent;
import com.jalsator.data.events.ItemAddedEvent;
import com.jalsator.data.events.ItemChangedEvent;
import com.jalsator.data.events.ItemRemovedEvent;
import com.jalsator.events.RxBus;

import java.util.ArrayList;

public class ManagedMessageStore extends RxBus  {

    /**
     * Source list of all messages, supplied by the Builder; refreshMessages and the item handlers
     * derive m_filteredMessages from it.
     */
    protected UIDListStore<Message> m_allMessages;
    /**
     * Visible subset holding messages whose senders are not muted, in source order whenever
     * refreshMessages rebuilds it.
     */
    protected UIDListStore<Message> m_filteredMessages;
    protected UIDListStore<User> m_mutedUsers;
    protected DataStore<User> m_user;
    protected UsersHelper m_usersHelper;

    /**
     * Protected so instances come from Builder.build, which fills the dependencies before init
     * runs. Data, add, change and remove events of the filtered list are forwarded through post,
     * so subscribers of this store see the filtered list's changes.
     */
    protected ManagedMessageStore(){
        m_filteredMessages = new UIDListStore<>();
        m_filteredMessages
            .on(DataChangedEvent.class, this)
            .subscribe(this::post);

        m_filteredMessages
            .on(ItemAddedEvent.class, this)
            .subscribe(this::post);

        m_filteredMessages
            .on(ItemChangedEvent.class, this)
            .subscribe(this::post);

        m_filteredMessages
            .on(ItemRemovedEvent.class, this)
            .subscribe(this::post);
    }

    public Message get(int index){
        return m_filteredMessages.get(index);
    }

    public boolean isFromWilliamStreet(int index){
        Message message = m_filteredMessages.get(index);
        return m_usersHelper.isFromWilliamStreet(message.uid);
    }

    public boolean isSelfMentioned(int index){
        Message message = m_filteredMessages.get(index);
        return m_usersHelper.isSelfMentioned(message.body);
    }

    public int size(){
        return m_filteredMessages.size();
    }

    protected boolean canAddMessage(Message message){
        return !m_usersHelper.isMuted(message.uid);
    }

    /**
     * Dereferences m_user, m_mutedUsers and m_allMessages, so all must be non-null by now. Any
     * mute-list change reruns the full filter, while single message additions and removals are
     * applied incrementally.
     */
    protected void init(){
        m_user
            .on(DataChangedEvent.class, this)
            .subscribe(this::onUserChanged);

        m_mutedUsers
            .on(ItemAddedEvent.class, this)
            .subscribe(event -> refreshMessages());

        m_mutedUsers
            .on(ItemRemovedEvent.class, this)
            .subscribe(event -> refreshMessages());

        m_mutedUsers
            .on(DataChangedEvent.class, this)
            .subscribe(event -> refreshMessages());

        m_allMessages
            .on(ItemAddedEvent.class, this)
            .subscribe(this::onMessageItemAdded);

        m_allMessages
            .on(ItemRemovedEvent.class, this)
            .subscribe(this::onMessageItemRemoved);

        m_allMessages
            .on(DataChangedEvent.class, this)
            .subscribe(event -> refreshMessages());
    }

    /**
     * Rebuilds the visible list from scratch and replaces it only when the count or the membership
     * differs. Example: filtered [A,B], all [A,B,C] with C's sender muted gives [A,B], the same
     * size with both present, so no set and no events.
     */
    protected void refreshMessages(){
        int oldSize = m_filteredMessages.size();
        ArrayList<Message> list = new ArrayList<>();
        boolean sameContents = true;

        for (int i = 0; i < m_allMessages.size(); i++){
            Message message = m_allMessages.get(i);

            if (canAddMessage(message)){
                if (!m_filteredMessages.has(message)){
                    sameContents = false;
                }
                list.add(message);
            }
        }

        if (oldSize != list.size() || !sameContents){
            m_filteredMessages.set(list);
        }
    }

    protected void onMessageItemAdded(ItemAddedEvent<Message, Integer> event){
        Message message = event.data;

        if (canAddMessage(message) && !m_filteredMessages.has(message)){
            m_filteredMessages.add(message);
        }
    }

    protected void onMessageItemRemoved(ItemRemovedEvent<Message, Integer> event){
        Message message = event.data;
        // Removal is unconditional, so a message that was filtered out is also passed to remove.
        m_filteredMessages.remove(message);
    }

    protected void onUserChanged(DataChangedEvent<User> event){
        // When the user store has been emptied, the previous user is taken so messages mentioning
        // the old name are still refreshed.
        User user = m_user.hasData()
            ? event.getCurrent()
            : event.getPrevious();

        String username = user.username;

        for (int i = 0; i < m_filteredMessages.size(); i++){
            Message message = m_filteredMessages.get(i);

            // Each message whose body mentions the username is passed back to set so the store can
            // report it as changed; other messages are left alone.
            if (m_usersHelper.isMentioned(m_filteredMessages.get(i).body, username)){
                m_filteredMessages.set(message);
            }
        }
    }

    public static class Builder {

        protected UIDListStore<Message> m_messages;
        protected UIDListStore<User> m_mutedUsers;
        protected DataStore<User> m_user;
        protected UsersHelper m_usersHelper;

        public Builder setMessages(UIDListStore<Message> messages){
            m_messages = messages;
            return this;
        }

        public Builder setMutedUsers(UIDListStore<User> mutedUsers){
            m_mutedUsers = mutedUsers;
            return this;
        }

        public Builder setUser(DataStore<User> user){
            m_user = user;
            return this;
        }

        public Builder setUsersHelper(UsersHelper usersHelper){
            m_usersHelper = usersHelper;
            return this;
        }

        /**
         * All four setters must be called first, because init subscribes to the messages, muted
         * users and user stores.
         */
        public ManagedMessageStore build(){
            ManagedMessageStore result = new ManagedMessageStore();
            result.m_allMessages = m_messages;
            result.m_mutedUsers = m_mutedUsers;
            result.m_user = m_user;
            result.m_usersHelper = m_usersHelper;
            result.init();

            return result;
        }
    }
}
