// Stand-in for WorkManager's Preference row: a key and a long value.
package model;

public class KeyValueEntry {
    public final String key;
    public final long value;

    public KeyValueEntry(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
