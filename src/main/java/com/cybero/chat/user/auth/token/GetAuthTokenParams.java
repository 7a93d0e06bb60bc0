/*
 * Request parameters for the token service, carrying the account token to exchange.
 */
package com.cybero.chat.user.auth.token;

public class GetAuthTokenParams {

    public String daltonToken;

    public GetAuthTokenParams() {
    }

    public GetAuthTokenParams(String daltonToken) {
        this.daltonToken = daltonToken;
    }
}
