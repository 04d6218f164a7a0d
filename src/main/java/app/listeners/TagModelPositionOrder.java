/*
 * Sorts TagModel objects by ascending position, so positions 4 and 1 give 3 and 1 comes first. A
 * non-TagModel argument fails the cast.
 */
package app.listeners;

import com.prinetro.easyclickcounting.Pojo.TagModel;

import java.util.Comparator;

public final class TagModelPositionOrder implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return ((TagModel) a).getPosition() - ((TagModel) b).getPosition();
    }
}
