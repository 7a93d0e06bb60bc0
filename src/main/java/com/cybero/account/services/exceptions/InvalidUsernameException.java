/*
 * Raised by ValidateUsernameDecoder for any status other than "ok"; carries no message.
 */
package com.cybero.account.services.exceptions;

public class InvalidUsernameException extends Throwable
{
}
