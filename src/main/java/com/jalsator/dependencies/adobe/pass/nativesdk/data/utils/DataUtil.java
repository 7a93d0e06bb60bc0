/*
 * Builds a security Token from a MediaToken as of the current time.
 */
package com.jalsator.dependencies.adobe.pass.nativesdk.data.utils;

import android.util.Base64;

import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;
import com.jalsator.security.Token;

import java.util.Date;

public class DataUtil
{
    public static Token convertMediaTokenToSecurityToken(MediaToken mediaToken)
    {
        Token token = new Token();

        // lifeSpan is the time left until the media token expires
        token.issueDate = new Date().getTime();
        // E.g. expiration 10,000 at now 4,000 gives 6,000; past expirations go negative.
        token.lifeSpan = (mediaToken.expiration - token.issueDate);
        // Reverses the Base64 encoding to recover the original token text.
        token.value = new String(Base64.decode(mediaToken.serializedToken, Base64.DEFAULT));

        return token;
    }
}
