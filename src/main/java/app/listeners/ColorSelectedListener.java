/*
 * Stores the tapped colour's code in slot 0 of the edit screen's colorName array, replacing any
 * earlier choice.
 */
package app.listeners;

import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Pojo.ColorModle;

import app.adapters.ColorListAdapter;

public final class ColorSelectedListener implements ColorListAdapter.OnColorClickListener {
    public final EditActivity activity;

    public ColorSelectedListener(EditActivity activity) {
        this.activity= activity;
    }

    @Override
    public final void onColorClick(ColorModle modle) {
        activity.colorName[0] = modle.getColorcode();
    }
}
