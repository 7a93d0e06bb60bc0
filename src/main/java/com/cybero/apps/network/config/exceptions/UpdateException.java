package com.cybero.apps.network.config.exceptions;

/**
 * The config asks for a newer version of the app (its minversion is above the app's version code).
 */
public class UpdateException extends Exception
{
}
