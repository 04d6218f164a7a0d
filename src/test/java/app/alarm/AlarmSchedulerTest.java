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

import model.KeyValueEntry;
import runtime.WorkRuntime;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmSchedulerTest {
    @Test
    public void newWorkTakesTheNextIdAndScheduledWorkKeepsItsOwn() {
        Context context = RuntimeEnvironment.getApplication();
        WorkDatabase database = new WorkDatabase();
        database.preferenceDao().insertEntry(new KeyValueEntry("next_alarm_manager_id", 41));
        WorkRuntime runtime = new WorkRuntime(database);

        AlarmScheduler.scheduleAlarm(context, runtime, "a", 1000L);
        AlarmScheduler.scheduleAlarm(context, runtime, "b", 2000L);
        AlarmScheduler.scheduleAlarm(context, runtime, "a", 3000L);

        assertEquals(41, database.systemIdInfoDao().getAlarmIdEntry("a").alarmId);
        assertEquals(42, database.systemIdInfoDao().getAlarmIdEntry("b").alarmId);
        assertEquals(Long.valueOf(43), database.preferenceDao().getLongValue("next_alarm_manager_id"));
        assertEquals(2, shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }
}
