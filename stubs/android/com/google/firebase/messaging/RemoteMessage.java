// Stand-in for Firebase Cloud Messaging's message (only 25.x+ is served, which this build cannot use).
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    /**
     * This stub takes a ready map, while Firebase's own RemoteMessage is made from a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
