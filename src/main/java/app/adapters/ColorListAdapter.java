/*
 * Lists color swatches, one row per ColorModle inflated from the color_list layout. Each bind
 * tints the swatch with the model's color code, shows a marker in that same color only for the
 * selected model, and gives the row a ColorClickListener holding the adapter, the row position and
 * the model.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.easyclickcounting.Pojo.ColorModle;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;

public final class ColorListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy, so changes the caller makes show once the adapter is
     * notified.
     */
    public ArrayList<ColorModle> colors;

    public OnColorClickListener listener;

    public ColorListAdapter(ArrayList colors2) {
        new ArrayList<>();
        this.colors = colors2;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.color_list, viewGroup, false));
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ColorViewHolder holder = (ColorViewHolder) viewHolder;
        final ColorModle colorModle = (ColorModle) this.colors.get(i);

        // Color.parseColor expects text such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot read, so a bad color code fails the
        // bind.
        holder.colorView.setColorFilter(Color.parseColor(colorModle.getColorcode()));

        // Only a selected value of exactly 1 marks the row; GONE for every other value also
        // removes the marker's space from the layout.
        if (colorModle.getSelected() == 1) {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.selectView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorModle.getColorcode())));
        } else {
            holder.selectView.setVisibility(View.GONE);
        }

        holder.clickLayout.setOnClickListener(new ColorClickListener(this, i, colorModle));

    }


    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;
        public LinearLayout clickLayout;
        public View selectView;

        public ColorViewHolder(View view) {
            super(view);
            colorView = (ImageView) view.findViewById(R.id.lin_color);
            selectView = view.findViewById(R.id.lin_select);
            clickLayout = (LinearLayout) view.findViewById(R.id.lin_click);
        }
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    public interface OnColorClickListener {
        void onColorClick(ColorModle colorModle);
    }

}
