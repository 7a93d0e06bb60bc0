/*
 * Throwable whose message is always the fixed text "Not Authorized".
 */
package com.jalsator.dependencies.adobe.pass.common.exceptions;

public class NotAuthorizedException extends Throwable {
    public NotAuthorizedException() {
        super("Not Authorized");
    }
}
