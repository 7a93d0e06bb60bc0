/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK): a callback with a result or an error.
 */
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> {

    void call(T value);

    void fail(AdobeError error);
}
