// Stand-in for WorkManager's PreferenceDao, kept in memory.
package androidx.work.impl.model;

import java.util.HashMap;
import java.util.Map;

public class PreferenceDao {
    private final Map<String, Long> values = new HashMap<>();

    /** Null when the key has no value. */
    public synchronized Long getLongValue(String key) {
        return values.get(key);
    }

    public synchronized void insertPreference(Preference entry) {
        values.put(entry.key, entry.value);
    }
}
