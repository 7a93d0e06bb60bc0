/*
 * Throwable whose message is always the fixed text "Not Authenticated".
 */
package com.jalsator.dependencies.adobe.pass.common.exceptions;

public class NotAuthenticatedException extends Throwable {
    public NotAuthenticatedException() {
        super("Not Authenticated");
    }
}
