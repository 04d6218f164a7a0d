// Stand-in for Firebase's DefaultHeartBeatController (context, persistence key, heart-beat
// consumers, user-agent provider). Heart beats are not sent from here.
package x8;

import android.content.Context;

import java.util.Set;

public final class e_2 {
    public e_2(Context context, String persistenceKey, Set<f_2> consumers, Object userAgentProvider) {
    }
}
