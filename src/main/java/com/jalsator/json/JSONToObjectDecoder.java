package com.jalsator.json;

import com.jalsator.net.IStringTranslator;

import org.json.JSONObject;

/**
 * Parses text as a JSON object and hands it to an object decoder.
 */
public class JSONToObjectDecoder<T> implements IStringTranslator<T>
{
    protected IJSONObjectDecoder<T> m_decoder;

    public JSONToObjectDecoder(IJSONObjectDecoder<T> decoder)
    {
        m_decoder = decoder;
    }

    /**
     * Text that is not a JSON object throws a JSONException.
     */
    @Override
    public T decode(String p_input) throws Throwable
    {
        return m_decoder.decode(new JSONObject(p_input));
    }
}
