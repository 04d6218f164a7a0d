package app.adapters;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.util.Comparator;

/**
 * Sorts by created date, smallest first. A counter with a null date throws when it is the
 * receiver.
 */
public final class CreatedDateAscComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        CounterModel counterModel = (CounterModel) obj;
        CounterModel counterModel2 = (CounterModel) obj2;
        return counterModel.getC_createddate().compareTo(counterModel2.getC_createddate());
    }
}
