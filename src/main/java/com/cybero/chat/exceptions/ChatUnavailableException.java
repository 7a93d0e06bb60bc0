package com.cybero.chat.exceptions;

/**
 * Error to use when chat is unavailable for any reason
 *
 */
public class ChatUnavailableException extends Throwable
{
	/**
	 * Extends Throwable directly, so a catch of Exception will not catch it.
	 */
	public ChatUnavailableException()
	{
			
	}
}
