/*
 * Base for OkHttp response translators: the public decode passes the status code, status text and
 * whole body string to the subclass's decode, which can build errors from a JSON body through
 * getServiceException.
 */
package com.jalsator.dependencies.adobe.pass.common.services.decoders;

import com.jalsator.dependencies.adobe.pass.common.services.exceptions.ServiceException;
import com.jalsator.net.okhttp.IOkHTTPResponseTranslator;

import okhttp3.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class AbstractResponseDecoder<T> implements IOkHTTPResponseTranslator<T>
{
    @Override
    public T decode(Response response) throws Throwable
    {
        // OkHttp bodies can be read once, so subclasses receive only this string.
        return decode(response.code(), response.message(), response.body().string());
    }

    protected JSONObject convertToJSONObject(String payload) throws Throwable
    {
        // Throws ClassCastException when the payload's top-level value is not a JSON object, such
        // as an array.
        return (JSONObject)new JSONTokener(payload).nextValue();
    }

    protected ServiceException getServiceException(int status, String statusText, String body) throws ServiceException
    {
        try
        {
            JSONObject json = convertToJSONObject(body);

            // a literal "null" string in details is treated as no details
            String details = json.optString("details", null);

            return new ServiceException(status, json.optString("message"), details != null && details.equalsIgnoreCase("null") ? null : details);
        }
        catch (Throwable error)
        {
            // Any parse or cast failure falls back to the HTTP status text as message, with no
            // details.
            return new ServiceException(status, statusText);
        }
    }

    protected abstract T decode(int status, String statusText, String body) throws Throwable;
}
