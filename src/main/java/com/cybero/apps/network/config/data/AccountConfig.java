/*
 * Plain holder for account settings, filled by AccountConfigDecoder, including member-services
 * settings.
 */
package com.cybero.apps.network.config.data;

import com.valdano.memberservices.dalton.config.data.AccountManagerConfig;

public class AccountConfig {
   public AccountManagerConfig memberServices;
   public String profile;
   public String backgrounds;
   public String authToken;
   public String validateUsername;
}
