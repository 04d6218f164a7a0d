/*
 * Makes a tapped color the only selected one in ColorListAdapter's list, then reports it to the
 * adapter's listener. Each tap rewrites every entry's flag, 1 at the stored index and 0 elsewhere,
 * so with three colors a tap at index 1 leaves 0, 1, 0. The list is redrawn before the listener
 * runs.
 */
package app.adapters;

import android.view.View;

import com.prinetro.easyclickcounting.Pojo.ColorModle;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorListAdapter adapter;
    public final int index;
    public final ColorModle color;

    @Override
    public final void onClick(View view) {
        ColorListAdapter adapter = this.adapter;
        int index = this.index;

        for (int i = 0; i < adapter.colors.size(); i++) {
            ColorModle color = adapter.colors.get(i);
            if (i == index) color.setSelected(1);
            else color.setSelected(0);
        }
        adapter.notifyDataSetChanged();

        ColorModle color_0 = this.color;
        adapter.listener.onColorClick(color_0);
    }

    public ColorClickListener(ColorListAdapter adapter, int i, ColorModle color) {
        this.adapter = adapter;
        this.index = i;
        this.color = color;
    }
}
