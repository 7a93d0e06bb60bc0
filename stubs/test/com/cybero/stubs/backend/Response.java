/*
 * Holds one answer's status, content type and UTF-8 body; the factories set the content type and
 * write JSON with the shared Gson.
 */
package com.cybero.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/** Status, content type and body of one answer. */
final class Response
{
    /** Nulls are kept: GraphQL answers must carry their null fields. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    Response(int status, String contentType, byte[] body)
    {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Response json(int status, JsonElement value)
    {
        return new Response(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Response json(JsonElement value)
    {
        return json(200, value);
    }

    static Response json(int status, Object value)
    {
        return new Response(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    static Response text(int status, String text)
    {
        return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Response html(int status, String html)
    {
        return new Response(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
