package com.jalsator.exceptions.types;

/**
 * An error identified by a numeric code within a type (e.g. code 7 of type "io"). Two instances
 * with the same code and type are equal, so they can key a map of messages.
 */
public class BaseException extends Exception
{
    public final int code;
    public final String type;

    public BaseException(int code, String type)
    {
        super(type + "|" + code);
        this.code = code;
        this.type = type;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof BaseException)) return false;

        BaseException that = (BaseException) other;
        return code == that.code && (type == null ? that.type == null : type.equals(that.type));
    }

    @Override
    public int hashCode()
    {
        return 31 * code + (type == null ? 0 : type.hashCode());
    }
}
