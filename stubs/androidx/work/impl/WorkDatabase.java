// Stand-in for WorkManager's Room database, reduced to the two tables the alarm code uses, kept in
// memory: systemIdInfoDao() is the alarm id table, preferenceDao() the key-value table.
// beginTransaction(), setTransactionSuccessful() and endTransaction() have nothing to do in memory.
package androidx.work.impl;

import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.PreferenceDao;

public class WorkDatabase {
    private final SystemIdInfoDao alarmIdDao = new SystemIdInfoDao();
    private final PreferenceDao keyValueDao = new PreferenceDao();

    public SystemIdInfoDao systemIdInfoDao() {
        return alarmIdDao;
    }

    public PreferenceDao preferenceDao() {
        return keyValueDao;
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    /**
     * Writes stay even when setTransactionSuccessful was never called, whereas Room would roll
     * them back here.
     */
    public void endTransaction() {
    }
}
