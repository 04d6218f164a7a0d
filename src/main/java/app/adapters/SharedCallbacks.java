/*
 * Collects stateless helpers: string concatenation, a read-only map copy, an integer scale and
 * offset, and lookups that turn small integer codes into fixed names. The class also serves as an
 * OnCompleteListener that ignores completion and as a Firebase ComponentFactory that builds a
 * DefaultHeartBeatController. Neither shared instance has fields, so either can be used wherever
 * one is needed.
 */
package app.adapters;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SharedCallbacks implements OnCompleteListener, ComponentFactory {
    public static final SharedCallbacks altInstance = new SharedCallbacks();
    public static final SharedCallbacks instance = new SharedCallbacks();

    /**
     * A null argument is written as the text null, as Java string concatenation does.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Copies the entries first, so later changes to the passed map do not show through; writes to
     * the result throw UnsupportedOperationException, and a null map throws NullPointerException.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    // maps a 1-based code to its key; unknown codes throw
    public static String triggerTypeKey(int code) {
        if (code == 1) {
            return "min_time_since";
        }
        if (code == 2) {
            return "session_time";
        }
        if (code == 3) {
            return "custom";
        }
        // Code 4 maps to unknown; anything outside 1 to 4, such as 0 or 5, reaches throw null,
        // which raises NullPointerException.
        if (code != 4) {
            throw null;
        }
        return "unknown";
    }

    public static String deviceTypeName(int code) {
        if (code == 1) {
            return "ctv";
        }
        if (code == 2) {
            return "mobile";
        }
        // Codes outside 1 to 3 throw NullPointerException the same way.
        if (code != 3) {
            throw null;
        }
        return "other";
    }

    /**
     * Multiplies before dividing and truncates toward zero: mulDivAdd(7, 3, 2, 1) is 21 / 2 = 10,
     * plus 1, giving 11. The product can overflow int, and a divisor of 0 throws
     * ArithmeticException.
     */
    public static int mulDivAdd(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    public static String triggerTypeName(int code) {
        if (code == 1) {
            return "TIME_SINCE_LAST_IN_APP";
        }
        if (code == 2) {
            return "SESSION_TIME";
        }
        if (code == 3) {
            return "CUSTOM";
        }
        if (code == 4) {
            return "UNKNOWN";
        }
        // Unknown codes return the four-letter string null, not a null reference; the name lookups
        // below do the same.
        return "null";
    }

    public static String decodeStageName(int code) {
        if (code == 1) {
            return "INITIALIZE";
        }
        if (code == 2) {
            return "RESOURCE_CACHE";
        }
        if (code == 3) {
            return "DATA_CACHE";
        }
        if (code == 4) {
            return "SOURCE";
        }
        if (code == 5) {
            return "ENCODE";
        }
        if (code == 6) {
            return "FINISHED";
        }
        return "null";
    }

    public static String jsonTokenName(int code) {
        if (code == 1) {
            return "BEGIN_ARRAY";
        }
        if (code == 2) {
            return "END_ARRAY";
        }
        if (code == 3) {
            return "BEGIN_OBJECT";
        }
        if (code == 4) {
            return "END_OBJECT";
        }
        if (code == 5) {
            return "NAME";
        }
        if (code == 6) {
            return "STRING";
        }
        if (code == 7) {
            return "NUMBER";
        }
        if (code == 8) {
            return "BOOLEAN";
        }
        if (code == 9) {
            return "NULL";
        }
        if (code == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    public static String outOfQuotaPolicyName(int code) {
        if (code == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (code == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    /**
     * Does nothing, so tasks given this listener have their results dropped.
     */
    @Override
    public void onComplete(Task task) {
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        RestrictedComponentContainer container;
        // The cast needs a RestrictedComponentContainer, otherwise ClassCastException; the
        // controller gets the Context, the FirebaseApp's persistence key, the set of
        // HeartBeatConsumer components and a provider for UserAgentPublisher.
        return new DefaultHeartBeatController((container = (RestrictedComponentContainer) componentContainer).get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(), container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class));
    }
}
