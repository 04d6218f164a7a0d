package com.prinetro.easyclickcounting.Activity;

import com.prinetro.easyclickcounting.Pojo.TagModel;

import java.util.Comparator;

public final class PositionComparator implements Comparator<TagModel> {
    @Override
    public final int compare(TagModel arg0, TagModel arg1) {
        // Ascending by position; equal positions compare as 0.
        return (arg0.getPosition() - arg1.getPosition());
    }

}
