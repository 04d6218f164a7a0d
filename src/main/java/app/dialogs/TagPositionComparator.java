/*
 * Sorts tags by ascending position: positions 2 and 5 give -3, so the first comes before the
 * second.
 */
package app.dialogs;

import com.prinetro.easyclickcounting.Pojo.TagModel;

import java.util.Comparator;

public  final class TagPositionComparator implements Comparator<TagModel> {
    @Override
    public int compare(TagModel first, TagModel second) {
        return first.getPosition() - second.getPosition();
    }
}
