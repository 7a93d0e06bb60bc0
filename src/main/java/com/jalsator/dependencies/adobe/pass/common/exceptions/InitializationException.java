/*
 * Throwable subclass with no message or fields; callers tell it apart by type.
 */
package com.jalsator.dependencies.adobe.pass.common.exceptions;

public class InitializationException extends Throwable {
}
