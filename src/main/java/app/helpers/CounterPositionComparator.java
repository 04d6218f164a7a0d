/*
 * Comparator over CounterModel that sorts by c_position descending by comparing second before
 * first; other object types throw ClassCastException.
 */
package app.helpers;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.util.Comparator;

// Orders counters by position, highest first
public final class CounterPositionComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((CounterModel) second).getC_position(), ((CounterModel) first).getC_position());
    }

}
