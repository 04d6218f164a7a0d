// Stand-in for WorkManager's SystemIdInfo: the alarm id given to a work spec.
package androidx.work.impl.model;

public class SystemIdInfo {
    public final String workSpecId;
    public final int alarmId;

    public SystemIdInfo(String workSpecId, int alarmId) {
        this.workSpecId = workSpecId;
        this.alarmId = alarmId;
    }
}
