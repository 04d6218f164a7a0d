package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.Preference;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.IdGenerator;

/**
 * Helper methods for scheduling an alarm.
 */
public final class AlarmScheduler {
    public static final String TAG = Logger.createTag("Alarms");


    /**
     * Schedules an exact {@link AlarmManager} alarm.  Includes behavior to replace an existing
     * alarm if one is already scheduled.
     * @param context  {@link Context} object used to get system services.
     * @param workManager {@link WorkManagerImpl} instance which owns the persistent key-value store.
     * @param workSpecId The id of the work that is being scheduled with an alarm.
     * @param triggerAt Time when the alarm should trigger.
     */
    public static void scheduleAlarm(
            Context context,
            WorkManagerImpl workManager,
            String workSpecId,
            long triggerAt) {

        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdInfoDao systemAlarm = workDatabase.systemIdInfoDao();

        // A work spec that already has an alarm id keeps it: the old alarm is cancelled, then a
        // new one is set under the same id.
        SystemIdInfo alarmInfo = systemAlarm.getSystemIdInfo(workSpecId);
        if (alarmInfo != null) {
            cancelAlarm(context, workSpecId, alarmInfo.alarmId);
            setExactAlarm(context, workSpecId, alarmInfo.alarmId, triggerAt);
        } else {
            int alarmId = 0;
            // The class lock stops two callers from reading the same counter value and sharing an
            // alarm id.
            synchronized (IdGenerator.class) {
                workDatabase.beginTransaction();
                try {
                    Long nextAlarmIdLong =
                            workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                    // With no stored value, the first id handed out is 0.
                    if (nextAlarmIdLong != null) {
                        alarmId = nextAlarmIdLong.intValue();
                    }
                    // The counter wraps to 0 after Integer.MAX_VALUE. For example, a stored 41
                    // gives this alarm id 41 and stores 42.
                    int next = ((alarmId == Integer.MAX_VALUE) ? 0 : alarmId + 1);
                    Preference pref = new Preference(
                            "next_alarm_manager_id", next);
                    workDatabase.preferenceDao().insertPreference(pref);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The mapping is stored before the alarm is set, so a later call for the same work
            // spec finds it and replaces the alarm.
            SystemIdInfo newAlarmInfo = new SystemIdInfo(workSpecId, alarmId);
            systemAlarm.insertSystemIdInfo(newAlarmInfo);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    /**
     * Cancels an existing alarm with the given (workSpecId, alarmId) combination.
     * @param context A {@link Context} instance used to get a reference to system services.
     * @param workSpecId The {@link String} id of the work.
     * @param alarmId The id of the alarm as a {@link Integer}.
     */
    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // With FLAG_NO_CREATE, getService returns null when no matching intent exists, and then
        // there is nothing to cancel.
        int flags = PendingIntent.FLAG_NO_CREATE;
        // FLAG_IMMUTABLE exists only from API 23 (M) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code alarmId and the intent must match those used in setExactAlarm, or the
        // existing alarm is not found.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                androidx.work.impl.background.systemalarm.CommandHandler.createDelayMetIntent(context, workSpecId),
                flags);

        if (pendingIntent != null && alarmManager != null) {
            Logger.get().log(
                    TAG,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId,
                            alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT keeps an existing matching intent and replaces its extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                androidx.work.impl.background.systemalarm.CommandHandler.createDelayMetIntent(context, workSpecId),
                flags);

        if (alarmManager != null) {
            // triggerAt is wall-clock milliseconds, and RTC_WAKEUP wakes the device. Nothing is
            // scheduled if the alarm service is unavailable.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
