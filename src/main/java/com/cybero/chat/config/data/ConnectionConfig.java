package com.cybero.chat.config.data;

import com.jalsator.dependencies.firebase.config.FirebaseConfig;

/**
 * Container for firebase configuration data
 * 
 */
public class ConnectionConfig 
{
	/**
	 * Decoded from the "app" object; unauth comes from the "shard" object.
	 */
	public FirebaseConfig auth;		// config for authenticated connection
	public FirebaseConfig unauth;	// config for  unauthenticated connection
	
}
