/*
 * Throwable subclass with no added fields or message; callers distinguish it by type.
 */
package com.jalsator.dependencies.adobe.pass.common.exceptions;

public class LoginCanceledException extends Throwable {
}
