package com.cybero.chat.constants;

public class FirebaseVariables 
{
	// firebase tree paths for channel messages, channel sessions, channel user
	// session, user info, user chat ban, user ignored user list, and users whose
	// messages should not be displayed in the room
    public static final String SERVER_TIME_OFFSET = ".info/serverTimeOffset";

	/**
	 * Paths with ${...} tokens must have them replaced before use.
	 */
	public static final String CHANNEL_MESSAGES = "messages/${CHANNEL_ID}";
	public static final String CHANNEL_SESSIONS = "channelUsers/${CHANNEL_ID}";
	/**
	 * Same path as CHANNEL_SESSIONS.
	 */
	public static final String CHANNEL_USER_SESSION = "channelUsers/${CHANNEL_ID}";
	public static final String USER_INFO = "users/${USER_ID}";
	public static final String USER_BAN = "bans/${USER_ID}";
	public static final String USER_IGNORE_LIST ="shitLists/${USER_ID}";
	public static final String SHADOW_BANS = "shadowBans";
	public static final String IP_BANS = "ipBans";
	
	public static final String IP = "ip";
	public static final String WMST_USERS = "wmstUsers";
	
}
