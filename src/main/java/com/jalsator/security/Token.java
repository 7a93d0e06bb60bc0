package com.jalsator.security;

/**
 * A security token: its value, when it was issued and how long it stays valid.
 */
public class Token
{
    /**
     * Milliseconds since the epoch.
     */
    public long issueDate;

    /**
     * Milliseconds the token stays valid after issueDate.
     */
    public long lifeSpan;

    public String value;
}
