package com.jalsator.dependencies.adobe.pass.nativesdk.data.decoders;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The TV provider's media token as the sign-in SDK hands it over (a signature block whose closing
 * tag is written as an opening one, then the authToken): the decoder mends the block, reads the
 * token's fields and takes the expiration as issue time plus ttl.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaTokenDecoderTest
{
    @Test
    public void readsTheTokenAfterTheSignatureBlockAndExpiresAtIssueTimePlusTtl() throws Throwable
    {
        MediaToken token = new MediaTokenDecoder().decode("<signatureInfo>c2ln<signatureInfo><authToken>"
                + "<sessionGUID> u1 </sessionGUID><requestorID>network</requestorID><resourceID>live-simulcast-east</resourceID>"
                + "<ttl>3600</ttl><issueTime>2026-01-01T00:00:00+0000</issueTime><mvpdId>harborline</mvpdId></authToken>");

        assertEquals("harborline", token.mvpd);
        assertEquals("network", token.requestor);
        assertEquals("live-simulcast-east", token.resource);
        assertEquals("u1", token.userID);
        assertEquals(1767225600000L + 3600, token.expiration);
    }
}
