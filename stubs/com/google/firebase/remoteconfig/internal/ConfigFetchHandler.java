// Stand-in for Firebase Remote Config's fetch handler: its fetch response type and its table j.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    public static int[] j = new int[0];

    public static final class FetchResponse {
    }
}
