/*
 * A string-keyed parameter map, created empty or filled with a copy of another map's entries.
 */
package com.apollographql.apollo.subscription;

import java.util.HashMap;
import java.util.Map;

public final class SubscriptionConnectionParams extends HashMap<String, Object> {
    public SubscriptionConnectionParams() {
    }

    public SubscriptionConnectionParams(Map<String, Object> map) {
        super(map);
    }
}
