// Stand-in for Firebase's DefaultHeartBeatController (context, persistence key, heart-beat
// consumers, user-agent provider). Heart beats are not sent from here.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import java.util.Set;

public final class DefaultHeartBeatController {
    public DefaultHeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers, Object userAgentProvider) {
    }
}
