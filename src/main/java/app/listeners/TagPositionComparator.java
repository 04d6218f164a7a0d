/*
 * Orders TagModel objects by ascending position for sorting.
 */
package app.listeners;

import com.prinetro.easyclickcounting.Pojo.TagModel;

import java.util.Comparator;

public final class TagPositionComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        TagModel obj1TagModel = (TagModel) obj1;
        TagModel obj2TagModel = (TagModel) obj2;
        // Positions 2 and 5 give -3, so 2 sorts first; non-TagModel arguments throw
        // ClassCastException.
        return obj1TagModel.getPosition() - obj2TagModel.getPosition();
    }
}
