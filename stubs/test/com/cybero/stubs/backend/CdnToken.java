package com.cybero.stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The CDN token ("hdnea" query parameter) the token endpoint signs and the HLS endpoint checks:
 * {@code exp=<epoch seconds>~acl=<path prefix>*~hmac=<hex HMAC-SHA256 of "exp=..~acl=..">}.
 */
final class CdnToken
{
    static final long LIFETIME_SECONDS = 3600;

    private static final byte[] KEY = "stub-backend-cdn-key".getBytes(StandardCharsets.UTF_8);

    private CdnToken()
    {
    }

    /** Signs the directory of path, so that the master playlist and all below it pass. */
    static String sign(String path, Instant now)
    {
        String acl = path.substring(0, path.lastIndexOf('/') + 1) + "*";
        String fields = "exp=" + (now.getEpochSecond() + LIFETIME_SECONDS) + "~acl=" + acl;
        return fields + "~hmac=" + hmac(fields);
    }

    /** True when the token is signed here, not expired and its acl covers path. */
    static boolean verify(String token, String path, Instant now)
    {
        if (token == null) return false;
        int at = token.lastIndexOf("~hmac=");
        if (at < 0) return false;
        String fields = token.substring(0, at);
        if (!MessageDigest.isEqual(hmac(fields).getBytes(StandardCharsets.UTF_8),
                token.substring(at + 6).getBytes(StandardCharsets.UTF_8))) return false;

        Map<String, String> values = new HashMap<>();
        for (String field : fields.split("~")) {
            int eq = field.indexOf('=');
            if (eq > 0) values.put(field.substring(0, eq), field.substring(eq + 1));
        }
        try {
            if (Long.parseLong(values.getOrDefault("exp", "0")) <= now.getEpochSecond()) return false;
        }
        catch (NumberFormatException e) {
            return false;
        }
        String acl = values.getOrDefault("acl", "");
        return acl.endsWith("*") ? path.startsWith(acl.substring(0, acl.length() - 1)) : path.equals(acl);
    }

    private static String hmac(String text)
    {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        }
        catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
