/*
 * Stand-in for the Krux (Salesforce DMP) Android SDK's segments callback, which Maven Central does not
 * serve (not the real SDK).
 */
package com.krux.androidsdk.aggregator;

public interface KruxSegments {

    void getSegments(String segments);
}
