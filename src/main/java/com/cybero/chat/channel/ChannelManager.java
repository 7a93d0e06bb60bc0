/*
 * Ties one chat channel's message stream, users list and session to the signed-in user. Builder
 * fills the fields, and build() passes the UserManager to the constructor, which subscribes to
 * auth changes. connect() and disconnect() drive the three sources for the channel held in
 * m_channel, and send() posts through the message source. Auth events start or stop only the users
 * list and the session.
 */
package com.cybero.chat.channel;

import android.text.TextUtils;

import com.cybero.account.data.User;
import com.cybero.chat.channel.messages.ManagedMessageStore;
import com.cybero.chat.channel.messages.Message;
import com.cybero.chat.channel.messages.MessageSource;
import com.cybero.chat.channel.session.Session;
import com.cybero.chat.channel.session.SessionParams;
import com.cybero.chat.channel.users.ManagedUsersStore;
import com.cybero.chat.channel.users.UsersSource;
import com.cybero.chat.user.UserManager;
import com.cybero.chat.user.auth.AuthStateChangedEvent;

import io.reactivex.Observable;

public class ChannelManager
{
   protected String m_channel;
   protected ManagedMessageStore m_messages;
   protected MessageSource       m_messagesSource;
   protected String              m_referrer;
   protected Session             m_session;
   protected ManagedUsersStore   m_users;
   protected UsersSource         m_usersSource;
   protected UserManager         m_userMgr;


   /// Builder ///////////////////////////////////////////////////////////////////


   public static class Builder
   {
      protected ManagedMessageStore m_messages;
      protected MessageSource       m_messagesSource;
      protected String              m_referrer;
      protected Session             m_session;
      protected ManagedUsersStore   m_users;
      protected UsersSource         m_usersSource;
      protected UserManager         m_userMgr;


      public Builder setMessages(ManagedMessageStore messages)
      {
         m_messages = messages;
         return this;
      }

      public Builder setMessageSource(MessageSource source)
      {
         m_messagesSource = source;
         return this;
      }

      public Builder setReferrer(String referrer)
      {
         m_referrer = referrer;
         return this;
      }

      public Builder setSession(Session session)
      {
         m_session = session;
         return this;
      }

      public Builder setUserManager(UserManager mgr)
      {
         m_userMgr = mgr;
         return this;
      }

      public Builder setUsers(ManagedUsersStore users)
      {
         m_users = users;
         return this;
      }

      public Builder setUsersSource(UsersSource source)
      {
         m_usersSource = source;
         return this;
      }

      public ChannelManager build()
      {
         // The constructor subscribes on the UserManager immediately, so setUserManager must be
         // called before build(); a null manager throws NullPointerException here.
         ChannelManager mgr = new ChannelManager(m_userMgr);
         mgr.m_messages       = m_messages;
         mgr.m_messagesSource = m_messagesSource;
         mgr.m_referrer       = m_referrer;
         mgr.m_session        = m_session;
         mgr.m_users          = m_users;
         mgr.m_usersSource    = m_usersSource;

         return mgr;
      }
   }


   /// construction ///////////////////////////////////////////////////////////////////


   protected ChannelManager(UserManager userMgr)
   {
      m_userMgr = userMgr;
      m_userMgr.on(AuthStateChangedEvent.class, this).subscribe(this::onAuthStateChanged);
   }


   /// props ///////////////////////////////////////////////////////////////////


   public ManagedMessageStore getMessages()
   {
      return m_messages;
   }

   public ManagedUsersStore getUsers()
   {
      return m_users;
   }


   /// api ///////////////////////////////////////////////////////////////////


   public void connect(String channel)
   {
      // Reconnecting to the current channel does nothing. Because TextUtils.equals treats two
      // nulls as equal, connect(null) while disconnected is also a no-op.
      if (!TextUtils.equals(channel, m_channel))
      {
         // An empty string is stored as null, so "" and null both mean no channel.
         m_channel = TextUtils.isEmpty(channel) ? null : channel;

         if (!TextUtils.isEmpty(channel))
         {
            m_messagesSource.connect(channel);

            // The users list is joined only when the user is signed in, whereas the session needs
            // only user data. A later sign-in is handled through onAuthStateChanged and
            // startChannelSession.
            if (m_userMgr.isAuthenticated())
            {
               m_usersSource.setChannelID(channel).connect();
            }

            if (m_userMgr.getData().hasData())
            {
               User user = m_userMgr.getData().get();
               m_session.connect(new SessionParams(m_channel, user.uid, user.username));
            }
         }
         else
         {
            disconnect();
         }
      }
   }

   public void disconnect()
   {
      // All three sources are stopped unconditionally, even if none was connected. Clearing the
      // channel makes any later connect() to a non-empty channel count as a change.
      m_channel = null;
      m_messagesSource.disconnect();
      m_session.disconnect();
      m_usersSource.disconnect();
   }

   public void send(String body)
   {
      // Messages from unauthenticated or banned users are dropped silently, with no error or
      // return value.
      if (m_userMgr.isAuthenticated() && !m_userMgr.hasBan())
      {
         User user = m_userMgr.getData().get();
         // The referrer is a template whose "${STREAMS_ITEM}" placeholder becomes the current
         // channel. For example, "/watch/${STREAMS_ITEM}" with channel "abc" gives "/watch/abc".
         // m_referrer must be set and a channel must be connected, because a null target or a null
         // replacement throws NullPointerException.
         m_messagesSource.add(
            new Message()
               .setReferrer(m_referrer.replace("${STREAMS_ITEM}", m_channel))
               .setUsername(user.username)
               .setBody(body)
               .setUID(user.uid)
               .setColor(user.color));
      }
   }


   /// protected ///////////////////////////////////////////////////////////////////


   protected Observable<Boolean> startChannelSession()
   {
      // Without user data nothing is started, and Observable.just(true) emits true at once, so
      // callers see success either way.
      if (m_userMgr.getData().hasData())
      {
         User user = m_userMgr.getData().get();

         if (m_channel != null)
         {
            m_usersSource.setChannelID(m_channel).connect();
         }

         return m_session.connect(new SessionParams(m_channel, user.uid, user.username));
      }

      return Observable.just(true);
   }

   protected void onAuthStateChanged(AuthStateChangedEvent e)
   {
      // Auth changes matter only while a channel is set; when there is none, the next connect()
      // does the joining.
      if (m_channel != null)
      {
         if (e.state.authenticated)
         {
            // Both handlers are empty, so a failed session start is swallowed.
            startChannelSession().subscribe(b -> {}, e2 -> {});
         }
         else
         {
            // Signing out leaves the message source connected and keeps m_channel, so messages
            // keep arriving and a later sign-in rejoins the same channel.
            m_usersSource.disconnect();
            m_session.disconnect();
         }
      }
   }
}
