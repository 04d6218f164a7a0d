// Stand-in for WorkManager's Room database, reduced to the two tables the alarm code uses, kept in
// memory: m() is the alarm id table, l() the key-value table. c(), j() and g() begin, mark successful
// and end a transaction; in memory they have nothing to do.
package androidx.work.impl;

import model.AlarmIdDaoImpl;
import model.KeyValueDaoImpl;

public class WorkDatabase {
    private final AlarmIdDaoImpl alarmIdDao = new AlarmIdDaoImpl();
    private final KeyValueDaoImpl keyValueDao = new KeyValueDaoImpl();

    public AlarmIdDaoImpl m() {
        return alarmIdDao;
    }

    public KeyValueDaoImpl l() {
        return keyValueDao;
    }

    public void c() {
    }

    public void j() {
    }

    public void g() {
    }
}
