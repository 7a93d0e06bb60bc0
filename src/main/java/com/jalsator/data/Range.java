/*
 * Pairs a lower and an upper bound of any type, each readable and replaceable on its own. Values
 * are stored as given, without comparing them, and either bound may be null.
 */
package com.jalsator.data;

/**
 * A range between a lower and an upper bound.
 */
public class Range<T>
{
    protected T m_lower;
    protected T m_upper;

    public Range(T lower, T upper)
    {
        m_lower = lower;
        m_upper = upper;
    }

    public T getLower()
    {
        return m_lower;
    }

    public void setLower(T lower)
    {
        m_lower = lower;
    }

    public T getUpper()
    {
        return m_upper;
    }

    public void setUpper(T upper)
    {
        m_upper = upper;
    }
}
