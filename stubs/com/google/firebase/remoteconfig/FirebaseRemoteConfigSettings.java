// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (also named
// config.ConfigSettings in the first commit). The stand-in store does not throttle fetches, so the
// interval is not used.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    /**
     * Ignores the builder; Firebase's settings keep its fetch interval.
     */
    public FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
        public long minimumFetchIntervalInSeconds;
    }
}
