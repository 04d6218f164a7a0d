/*
 * Sorts counters by name in descending case-sensitive order by comparing the second name against
 * the first; a null name throws.
 */
package app.adapters;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.util.Comparator;

public final class NameDescComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        CounterModel counterModel = (CounterModel) obj;
        CounterModel counterModel2 = (CounterModel) obj2;
        return counterModel2.getC_name().compareTo(counterModel.getC_name());
    }
}
