/*
 * Sorts counters newest first by calling the ascending comparator with its arguments swapped.
 */
package app.adapters;

import java.util.Comparator;

public final class CreatedDateDescComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return new CreatedDateAscComparator().compare(obj2, obj);
    }
}
