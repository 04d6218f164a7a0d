// Stand-in for WorkManager's SystemIdInfoDao, kept in memory.
package androidx.work.impl.model;

import java.util.HashMap;
import java.util.Map;

public class SystemIdInfoDao {
    private final Map<String, SystemIdInfo> entries = new HashMap<>();

    public synchronized SystemIdInfo getSystemIdInfo(String workSpecId) {
        return entries.get(workSpecId);
    }

    public synchronized void insertSystemIdInfo(SystemIdInfo entry) {
        entries.put(entry.workSpecId, entry);
    }
}
