package com.jalsator.data;

/**
 * A range from lower to upper.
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

    public void setLower(T value)
    {
        m_lower = value;
    }

    public T getUpper()
    {
        return m_upper;
    }

    public void setUpper(T value)
    {
        m_upper = value;
    }
}
