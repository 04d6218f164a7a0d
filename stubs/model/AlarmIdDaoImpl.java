// Stand-in for WorkManager's SystemIdInfoDao, kept in memory.
package model;

import java.util.HashMap;
import java.util.Map;

public class AlarmIdDaoImpl {
    private final Map<String, AlarmIdEntry> entries = new HashMap<>();

    public synchronized AlarmIdEntry getAlarmIdEntry(String workSpecId) {
        return entries.get(workSpecId);
    }

    public synchronized void insertAlarmIdEntry(AlarmIdEntry entry) {
        entries.put(entry.workSpecId, entry);
    }
}
