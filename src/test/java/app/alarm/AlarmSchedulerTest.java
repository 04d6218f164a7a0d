/*
 * Checks how AlarmScheduler assigns alarm ids. A new work id takes the stored
 * next_alarm_manager_id and advances it. A work id that already has a system id keeps it, and its
 * alarm is replaced rather than added.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.work.impl.model.Preference;
import androidx.work.impl.WorkManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmSchedulerTest {
    @Test
    public void newWorkTakesTheNextIdAndScheduledWorkKeepsItsOwn() {
        Context context = RuntimeEnvironment.getApplication();
        WorkDatabase database = new WorkDatabase();
        // Seeds the counter so the expected ids are 41 for "a", 42 for "b", and 43 as the next
        // free value.
        database.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", 41));
        WorkManagerImpl runtime = new WorkManagerImpl(database);

        AlarmScheduler.scheduleAlarm(context, runtime, "a", 1000L);
        AlarmScheduler.scheduleAlarm(context, runtime, "b", 2000L);
        // Scheduling "a" again reuses 41 and does not advance the counter, so AlarmManager ends
        // with two alarms, not three.
        AlarmScheduler.scheduleAlarm(context, runtime, "a", 3000L);

        assertEquals(41, database.systemIdInfoDao().getSystemIdInfo("a").alarmId);
        assertEquals(42, database.systemIdInfoDao().getSystemIdInfo("b").alarmId);
        assertEquals(Long.valueOf(43), database.preferenceDao().getLongValue("next_alarm_manager_id"));
        assertEquals(2, shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }
}
