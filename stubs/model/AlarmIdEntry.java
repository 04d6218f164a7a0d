// Stand-in for WorkManager's SystemIdInfo: the alarm id given to a work spec.
package model;

public class AlarmIdEntry {
    public final String workSpecId;
    public final int alarmId;

    public AlarmIdEntry(String workSpecId, int alarmId) {
        this.workSpecId = workSpecId;
        this.alarmId = alarmId;
    }
}
