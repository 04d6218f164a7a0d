// Stand-in for WorkManager's Room database, reduced to the two tables the alarm code uses, kept in
// memory: systemIdInfoDao() is the alarm id table, preferenceDao() the key-value table.
// beginTransaction(), setTransactionSuccessful() and endTransaction() have nothing to do in memory.
package androidx.work.impl;

import model.AlarmIdDaoImpl;
import model.KeyValueDaoImpl;

public class WorkDatabase {
    private final AlarmIdDaoImpl alarmIdDao = new AlarmIdDaoImpl();
    private final KeyValueDaoImpl keyValueDao = new KeyValueDaoImpl();

    public AlarmIdDaoImpl systemIdInfoDao() {
        return alarmIdDao;
    }

    public KeyValueDaoImpl preferenceDao() {
        return keyValueDao;
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
