package com.jalsator.dependencies.google.cast.connection;

/**
 * Posted by the CastConnectionManager when its cast session starts, resumes, is suspended or ends.
 * It carries no state: listeners ask the manager for the current session.
 */
public class CastConnectionStateChangedEvent
{
}
