/*
 * Runs the chat start-up sequence through configure. It hands the activity to the account manager
 * at once, then loads chat resources and applies them to the message formatter, the wmst users
 * store and the two Firebase app managers. After that it connects the server clock and then
 * initialises auth, in that order. The emitted value is the loaded resources, and an error at any
 * step ends the chain with that error.
 */
package com.cybero.chat.config;

import android.app.Activity;

import com.cybero.chat.channel.ChannelManager;
import com.cybero.chat.channel.messages.MessageFormatter;
import com.cybero.chat.config.data.ChatResources;
import com.cybero.chat.config.data.utils.ChatResourcesUtil;
import com.cybero.chat.config.services.ChatResourcesService;
import com.cybero.chat.time.ServerClockSource;
import com.cybero.chat.user.auth.AuthManager;
import com.cybero.chat.wmst.WilliamStreetUsersSource;
import com.jalsator.dependencies.firebase.FirebaseAppManager;
import com.valdano.memberservices.dalton.AccountManager;

import io.reactivex.Observable;

public class ChatConfigurator
{

    //////////////////////////////////////////////////////////////////
    // VARIABLES
    //////////////////////////////////////////////////////////////////

    protected ChatResources m_chatResources;

    protected AccountManager m_accountMgr;
    protected String m_appID;
    protected FirebaseAppManager m_authApp;
    protected AuthManager m_authMgr;
    protected ChannelManager m_channelMgr;
    protected ChatResourcesService m_configService;
    protected MessageFormatter m_messageFormatter;
    protected ServerClockSource m_serverClockSource;
    protected FirebaseAppManager m_unauthApp;
    protected WilliamStreetUsersSource m_wmstUsersSource;


    //////////////////////////////////////////////////////////////////
    // LIFECYCLE
    //////////////////////////////////////////////////////////////////

    public ChatConfigurator(String appID,
                            FirebaseAppManager authApp,
                            FirebaseAppManager unauthApp,
                            AccountManager accountMgr,
                            AuthManager authMgr,
                            ChannelManager channelMgr,
                            ChatResourcesService configService,
                            MessageFormatter messageFormatter,
                            ServerClockSource serverClockSource,
                            WilliamStreetUsersSource wmstUsersSource)
    {
        // Only stores collaborators; the constructor starts nothing.
        super();
        m_accountMgr = accountMgr;
        m_appID = appID;
        m_authApp = authApp;
        m_authMgr = authMgr;
        m_channelMgr = channelMgr;
        m_configService = configService;
        m_messageFormatter = messageFormatter;
        m_serverClockSource = serverClockSource;
        m_unauthApp = unauthApp;
        m_wmstUsersSource = wmstUsersSource;
    }


    //////////////////////////////////////////////////////////////////
    // METHODS
    //////////////////////////////////////////////////////////////////

    public Observable<ChatResources> configure(Activity activity)
    {
        //set activity
        m_accountMgr.setActivity(activity);

        //load config
        return m_configService.execute()
                .doOnNext(chatResources ->
                {
                    //resolve
                    ChatResourcesUtil.resolve(chatResources.getConnection(), m_appID);

                    //config
                    m_chatResources = chatResources;
                    // The connection is resolved against the app ID above before any consumer sees
                    // it, and the stored m_chatResources is what the final map step emits.
                    m_messageFormatter.setConfig(chatResources);
                    // Replaces the wmst users store's contents with the list from this config.
                    m_wmstUsersSource.store().set(chatResources.getWmstUsers());

                    //init apps
                    m_authApp.setConfig(chatResources.getConnection().auth).init(activity, "auth");
                    // Two app instances are initialised under the names auth and unauth, each with
                    // its own connection settings. After this the clock connects, and each value
                    // it emits starts an auth init whose result is discarded.
                    m_unauthApp.setConfig(chatResources.getConnection().unauth).init(activity, "unauth");
                })
                .flatMap(chatResources ->
                {
                    //connect server clock
                    return m_serverClockSource.connect();
                })
                .flatMap(store ->
                {
                    //init auth
                    return m_authMgr.init();
                })
                .map(result ->
                {
                    //config
                    return m_chatResources;
                });
    }

}
