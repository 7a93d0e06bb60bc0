package com.cybero.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Map;

/** One HTTP request as the handlers see it: the time it came in is the "now" of its answer. */
final class Request
{
    final String method;
    final String path;
    final Map<String, String> query;
    final String appId;
    final byte[] body;
    final Instant now;

    Request(String method, String path, Map<String, String> query, String appId, byte[] body, Instant now)
    {
        this.method = method;
        this.path = path;
        this.query = query;
        this.appId = appId;
        this.body = body;
        this.now = now;
    }

    String bodyText()
    {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object, or null when it is empty or not one. */
    JsonObject bodyJson()
    {
        try {
            JsonElement element = JsonParser.parseString(bodyText());
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        }
        catch (RuntimeException e) {
            return null;
        }
    }

    /** A parameter from the query string, else from a form or JSON body; null when absent. */
    String param(String name)
    {
        String value = query.get(name);
        if (value != null || body.length == 0) return value;

        JsonObject json = bodyJson();
        if (json != null) {
            JsonElement element = json.get(name);
            return element == null || element.isJsonNull() ? null
                    : element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        for (String pair : bodyText().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The path below a prefix, split on "/"; for "/media/a/b" and "/media/" gives [a, b]. */
    String[] segmentsAfter(String prefix)
    {
        String rest = path.substring(prefix.length());
        return rest.isEmpty() ? new String[0] : rest.split("/");
    }
}
