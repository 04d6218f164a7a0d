/*
 * Sorts counters by name with String.compareTo, which is case-sensitive, so "Zed" comes before
 * "apple"; a null name throws.
 */
package app.adapters;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.util.Comparator;

public final class NameAscComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        CounterModel counterModel = (CounterModel) obj;
        CounterModel counterModel2 = (CounterModel) obj2;
        return counterModel.getC_name().compareTo(counterModel2.getC_name());
    }
}
