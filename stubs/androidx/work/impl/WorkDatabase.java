// Stand-in for WorkManager's Room database, reduced to the two tables the alarm code uses, kept in
// memory: m() is the alarm id table, l() the key-value table. c(), j() and g() begin, mark successful
// and end a transaction; in memory they have nothing to do.
package androidx.work.impl;

import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.PreferenceDao;

public class WorkDatabase {
    private final SystemIdInfoDao alarmIdDao = new SystemIdInfoDao();
    private final PreferenceDao keyValueDao = new PreferenceDao();

    public SystemIdInfoDao m() {
        return alarmIdDao;
    }

    public PreferenceDao l() {
        return keyValueDao;
    }

    public void c() {
    }

    public void j() {
    }

    public void g() {
    }
}
