/*
 * Orders TagModel objects by ascending position; positions 2 and 5 give -3, so 2 comes first. Any
 * other type fails the cast.
 */
package app.listeners;

import com.prinetro.easyclickcounting.Pojo.TagModel;

import java.util.Comparator;

public final class TagModelPositionComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return ((TagModel) a).getPosition() - ((TagModel) b).getPosition();
    }
}
