package com.jalsator.json;

/**
 * Decodes both a single JSON object into T and a JSON array into a list of T.
 */
public interface IJSONDecoder<T> extends IJSONObjectDecoder<T>, IJSONArrayDecoder<T>
{
}
