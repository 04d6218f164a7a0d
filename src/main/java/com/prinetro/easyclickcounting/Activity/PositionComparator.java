/*
 * Orders tags ascending by position, so positions 3 and 1 give 2, a positive result, and the tag
 * at position 1 comes first.
 */
package com.prinetro.easyclickcounting.Activity;

import com.prinetro.easyclickcounting.Pojo.TagModel;

import java.util.Comparator;

public final class PositionComparator implements Comparator<TagModel> {
    @Override
    public final int compare(TagModel first, TagModel second) {
        return (first.getPosition() - second.getPosition());
    }

}
