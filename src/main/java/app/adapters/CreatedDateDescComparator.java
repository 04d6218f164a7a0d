package app.adapters;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.util.Comparator;

/**
 * Sorts by created date, greatest first; operands are swapped against the ascending comparator.
 */
public final class CreatedDateDescComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        CounterModel counterModel = (CounterModel) obj;
        CounterModel counterModel2 = (CounterModel) obj2;
        return counterModel2.getC_createddate().compareTo(counterModel.getC_createddate());
    }
}
